/*
 * Forwards each checked change to the CustomSwitchStatic's checkedListener, read again on each
 * callback, so a listener set later is used and null skips.
 */
package customswitch.listeners

import android.widget.CompoundButton
import cosplay.ai.uimodule.customswitch.CustomSwitchStatic

class CustomSwitchStaticInternalListener(private val customSwitch: CustomSwitchStatic) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        customSwitch.checkedListener?.onCheckedChanged(isChecked)
    }
}
