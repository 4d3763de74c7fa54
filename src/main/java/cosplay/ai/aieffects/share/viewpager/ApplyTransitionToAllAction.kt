/*
 * Assigns the transition chosen in the transition list to every slide, then redraws the preview
 * once after the loop.
 */
package cosplay.ai.aieffects.share.viewpager

import cosplay.ai.videomaker.gles.transition.Transition

class ApplyTransitionToAllAction(private val transitions: List<Transition>,
                                 private val fragment: VideoFragment)
    : () -> Unit {
    override fun invoke() {
        val transition = transitions[fragment.transitionAdapter.selectedPosition]
        for (slide in fragment.composer.segments) {
            slide.transition = transition
        }
        fragment.refreshPreview()
    }
}
