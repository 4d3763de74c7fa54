/*
 * Forwards each checked-state change of a CompoundButton to the fragment's
 * viewModel.onSwitchChange with the new value, reading viewModel anew on every call.
 */
package com.elvalia.paywalllib.paywalls.hidden

import android.widget.CompoundButton

internal class SwitchChangeListener(private val fragment: HiddenPaywallFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.onSwitchChange(isChecked)
    }
}
