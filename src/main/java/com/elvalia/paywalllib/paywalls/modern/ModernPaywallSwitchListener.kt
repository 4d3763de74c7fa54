/*
 * Forwards each checked change of the paywall switch to the view model, with no loading check,
 * unlike the button listeners.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.widget.CompoundButton

internal class ModernPaywallSwitchListener(
    private val fragment: ModernPaywallFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.onSwitchChange(isChecked)
    }
}
