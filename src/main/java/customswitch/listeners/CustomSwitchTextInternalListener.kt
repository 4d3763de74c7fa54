package customswitch.listeners

import android.widget.CompoundButton
import cosplay.ai.uimodule.customswitch.CustomSwitchText

/** Restyles the two labels of a CustomSwitchText on each change, then tells its listener. */
class CustomSwitchTextInternalListener(
    private val customSwitch: CustomSwitchText,
    private val listener: CustomSwitchText.CheckedListener
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        CustomSwitchText.handleCheckedChange(customSwitch, listener, isChecked)
    }
}
