/*
 * Forwards every checked-state change of a switch to the paywall fragment's view model.
 */
package com.elvalia.paywalllib.paywalls.tricky

import android.widget.CompoundButton

//Tricky switch listener
internal class SwitchChangeListener(
    private val fragment: TrickyPaywallFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment) {
            // Only the new checked state is passed on; which button changed is ignored.
            viewModel.onSwitchChange(isChecked)
        }
    }
}
