/*
 * Suspends while collecting cosplayResultState, handing each response to NetworkResponseCollector
 * for this fragment.
 */
package cosplay.ai.home

internal suspend fun HomeFragment.observeUploadResponse() {
    viewModel.cosplayResultState.collect(NetworkResponseCollector(this))
}
