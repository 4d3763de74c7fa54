/*
 * Switches the tricky paywall's texts between trial and non-trial wording from a custom switch.
 * Checked shows the trial hints and the start_free_trial button label and hides the zero-due-today
 * label; unchecked does the reverse and uses the btn_continue label.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import bindings.TrickyPaywallBinding
import cosplay.ai.uimodule.customswitch.CustomSwitch
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ids.StringIds

class TrickyTrialSwitchListener(
    private val binding: TrickyPaywallBinding,
    private val fragment: TrickyPaywallFragment
) : CustomSwitch.CheckedListener {
    override fun onCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.tvNotSure.show()
            binding.tvEnableTrial.show()
            binding.tvEnableTrial2.hide()
            binding.continueButton.text = fragment.getString(StringIds.start_free_trial)
            binding.zeroDueTodayLabel.hide()
        } else {
            binding.tvNotSure.hide()
            binding.tvEnableTrial.hide()
            binding.tvEnableTrial2.show()
            binding.continueButton.text = fragment.getString(StringIds.btn_continue)
            // Each branch sets every view it touches, so the result depends only on isChecked.
            binding.zeroDueTodayLabel.show()
        }
    }
}
