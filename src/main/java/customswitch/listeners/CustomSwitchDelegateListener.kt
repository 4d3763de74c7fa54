/*
 * Adapts a CompoundButton checked-change callback to a CustomSwitch.CheckedListener, passing on
 * only the new state and not the button.
 */
package customswitch.listeners

import android.widget.CompoundButton
import cosplay.ai.uimodule.customswitch.CustomSwitch

class CustomSwitchDelegateListener(private val listener: CustomSwitch.CheckedListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.onCheckedChanged(isChecked)
    }
}
