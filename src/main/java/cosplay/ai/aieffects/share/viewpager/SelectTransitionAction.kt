/*
 * Assigns the transition chosen in the transition list to the currently selected slide, then
 * redraws the preview.
 */
package cosplay.ai.aieffects.share.viewpager

import cosplay.ai.videomaker.gles.transition.Transition

class SelectTransitionAction(private val transitions: List<Transition>,
                             private val fragment: VideoFragment)
    : () -> Unit {
    override fun invoke() {
        val transition = transitions[fragment.transitionAdapter.selectedPosition]
        // getOrNull leaves every slide unchanged when the position is out of range, but the
        // preview is still redrawn below.
        val slide = fragment.composer.segments.getOrNull(fragment.adapter.selectedPosition)
        if (slide != null) {
            slide.transition = transition
        }
        fragment.refreshPreview()
    }
}
