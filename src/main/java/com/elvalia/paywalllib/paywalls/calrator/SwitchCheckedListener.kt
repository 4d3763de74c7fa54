/*
 * Forwards each switch toggle to the fragment's view model with the new checked value; the
 * listener keeps no state of its own.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.widget.CompoundButton

internal class SwitchCheckedListener(private val fragment: CalraTorPaywallFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        fragment.viewModel.onSwitchChange(checked = isChecked)
    }
}
