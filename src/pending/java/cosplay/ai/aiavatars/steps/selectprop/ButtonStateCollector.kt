/*
 * Collects a boolean flow into the fragment's toolbar title. True enables the title with the
 * button text colour. False disables it and uses the dimmed colour.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.core.content.ContextCompat
import cosplay.ui.binding.ToolbarListBinding
import kotlinx.coroutines.flow.FlowCollector
import app.resources6.ColorIds

class ButtonStateCollector(
    private val fragment: SelectEditPersonFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // If the binding is null, for example when the view is gone, the emission is dropped with
        // no error.
        val binding = fragment.binding as ToolbarListBinding?
        binding?.titleText?.apply {
            isEnabled = value
            setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    if (value) ColorIds.textColorButton else ColorIds.colorOnPrimary30
                )
            )
        }
    }
}
