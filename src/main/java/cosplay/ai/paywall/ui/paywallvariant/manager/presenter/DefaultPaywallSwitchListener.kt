/*
 * Keeps the default paywall's two purchase offers mutually exclusive, driven by a custom switch.
 * Checked selects the second offer and shows the trial hints; unchecked selects the first offer
 * and shows the other hint. Each branch sets backgrounds, radio state and visibility for both
 * offers, so every view ends in a known state whatever it showed before.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import databinding.PaywallBinding
import cosplay.ai.uimodule.customswitch.CustomSwitch
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.resources6.DrawableIds
import app.ids.StringIds

class DefaultPaywallSwitchListener(
    private val binding: PaywallBinding,
    private val fragment: DefaultPaywallFragment
) : CustomSwitch.CheckedListener {
    override fun onCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.secondOffer.setBackgroundResource(DrawableIds.bg_selected_purchase_transparent)
            binding.secondOfferDetail.setBackgroundResource(DrawableIds.bg_purchase_exp_detail)
            binding.secondRadio.isChecked = true
            binding.tvNotSure.show()
            binding.tvEnableTrial.show()
            binding.tvEnableTrial2.hide()

            binding.firstOffer.setBackgroundResource(DrawableIds.bg_unselected_purchase_transparent)
            binding.firstOfferDetail.setBackgroundResource(DrawableIds.bg_purchase_exp_detail_deactivate)
            binding.firstRadio.isChecked = false
            // When checked, the button text comes from the fragment's getButtonText rather than
            // from a fixed string, unlike the unchecked branch, which uses btn_continue.
            binding.continueBtn.text = fragment.getButtonText()
            binding.noPaymentGroup.show()
        } else {
            binding.secondOffer.setBackgroundResource(DrawableIds.bg_unselected_purchase_transparent)
            binding.secondOfferDetail.setBackgroundResource(DrawableIds.bg_purchase_exp_detail_deactivate)
            binding.secondRadio.isChecked = false
            binding.tvNotSure.hide()
            binding.tvEnableTrial.hide()
            binding.tvEnableTrial2.show()

            binding.firstOffer.setBackgroundResource(DrawableIds.bg_selected_purchase_transparent)
            binding.firstOfferDetail.setBackgroundResource(DrawableIds.bg_purchase_exp_detail)
            binding.firstRadio.isChecked = true
            binding.continueBtn.text = fragment.getString(StringIds.btn_continue)
            // noPaymentGroup is shown in both branches, so toggling the switch never hides it.
            binding.noPaymentGroup.show()
        }
    }
}
