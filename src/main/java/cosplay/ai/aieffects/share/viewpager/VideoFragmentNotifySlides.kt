/*
 * Refreshes the slide list and the preview after the slides change, then clears the loading flag.
 */
package cosplay.ai.aieffects.share.viewpager

internal fun VideoFragment.notifySlides() {
    adapter.notifyDataSetChanged()
    dispatchUpdates()

    refreshPreview()

    loadingState.value = false
}
