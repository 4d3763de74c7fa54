/*
 * A callback that redraws the fragment's preview each time it is invoked.
 */
package cosplay.ai.aieffects.share.viewpager

class RefreshPreviewAction(private val fragment: VideoFragment) : () -> Unit {
    override fun invoke() = fragment.refreshPreview()
}
