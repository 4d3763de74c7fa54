/*
 * Ends the loading state when a frame request fails; the error itself is ignored.
 */
package cosplay.ai.aieffects.share.viewpager

class OnErrorCallback(private val fragment: VideoFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.loadingState.postValue(false)
    }
}
