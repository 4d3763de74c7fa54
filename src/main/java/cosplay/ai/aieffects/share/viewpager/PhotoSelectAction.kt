/*
 * Called when a slide is selected. It restores that slide's saved quote state and highlights the
 * slide's transition in the transition list.
 */
package cosplay.ai.aieffects.share.viewpager

class PhotoSelectAction(private val fragment: VideoFragment) : () -> Unit {
    override fun invoke() {
        val position = fragment.adapter.selectedPosition
        // fall back to the current quote state when the slide has none of its own
        fragment.quoteState = fragment.quoteStates[position] ?: fragment.quoteState
        // A negative position means no slide is selected, so the transition highlight is left
        // unchanged.
        if (position >= 0) {
            val transition = fragment.composer.segments[position].transition
            // Transitions are matched by id, so the listed entry with the same id as the slide's
            // transition is the one that gets highlighted.
            val match = fragment.composer.transitions.firstOrNull { it.name == transition.name }
            if (match != null) {
                val index = fragment.composer.transitions.indexOf(match)
                fragment.transitionAdapter.select(index)
            }
        }
    }
}
