/*
 * Logs an ai_effect_back analytics event, then sends BackClicked to the fragment.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.view.View
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventBox

internal class BackClickListener(private val fragment: MelriVanEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBox.send(
            EventRequest(
                "ai_effect_back",
                LinkedHashMap(),
                LinkedHashMap()
            )
        )

        // A null view state or a null or empty applied path counts as no filter applied. Only in
        // that case is the back-press callback disabled before the result is sent, so later system
        // back presses are no longer intercepted by it. A null callback is skipped.
        if (fragment.viewModel.uiState.value?.appliedFilterImagePath.isNullOrEmpty()) {
            fragment.backPressedCallback?.isEnabled = false
            fragment.sendResult(
                MelriVanEditFragmentResult.BackClicked
            )
        } else {
            fragment.sendResult(
                MelriVanEditFragmentResult.BackClicked
            )
        }
    }

}
