/*
 * Adapts a CompoundButton checked-change callback to a CustomSwitchStatic.CheckedListener fixed at
 * construction, forwarding only the new state and not the button.
 */
package customswitch.listeners

import android.widget.CompoundButton
import cosplay.ai.uimodule.customswitch.CustomSwitchStatic

class CustomSwitchStaticDelegateListener(private val listener: CustomSwitchStatic.CheckedListener) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.onCheckedChanged(isChecked)
    }
}
