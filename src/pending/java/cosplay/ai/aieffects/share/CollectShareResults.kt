/*
 * Hands each share result from the view model to a ShareResultCollector bound to this fragment.
 */
package cosplay.ai.aieffects.share

internal suspend fun MelriVanShareFragmentNew.collectShareResults() {
    viewModel.shareResults.collect(ShareResultCollector(this))
}
