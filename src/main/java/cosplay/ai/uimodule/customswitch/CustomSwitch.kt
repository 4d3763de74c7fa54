/*
 * Hosts one switch, inflated from a layout into this ConstraintLayout, and exposes setters for its
 * checked state, thumb and track drawables and size. setOnCheckedListener installs a
 * CustomSwitchDelegateListener that wraps the caller's CheckedListener. setCheckedWithoutListener
 * then swaps in a CustomSwitchInternalListener for this view, so the switch keeps whichever
 * listener was installed by the later of the two calls.
 */
package cosplay.ai.uimodule.customswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.panel.SwitchOnlyBinding
import cosplay.ai.uimodule.extensions.dpToPx
import customswitch.listeners.CustomSwitchDelegateListener
import customswitch.listeners.CustomSwitchInternalListener
import app.resources6.LayoutIds

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    flags: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, flags) {

    private val binding: SwitchOnlyBinding

    init {
        // Because a parent is given and attachment is requested, inflate adds the layout's views
        // to this view and returns this view, so the binding looks up its views inside the whole
        // custom view.
        val root = LayoutInflater.from(context).inflate(LayoutIds.view_switch_open_close, this)
        binding = SwitchOnlyBinding.bind(root)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * Stores the listener passed to setOnCheckedListener; the switch itself receives a delegate
     * that wraps it.
     */
    var checkedListener: CheckedListener? = null

    /**
     * Like any CompoundButton, the switch calls its installed listener only when this actually
     * changes the state.
     */
    fun setChecked(checked: Boolean) {
        with(binding) {
            cSwitch.isChecked = checked
        }
    }

    fun setCheckedWithoutListener(
        checked: Boolean
    ) {
        with(binding) {
            // Detaching first keeps this state change away from any listener; the internal
            // listener attached afterwards replaces whatever was there before.
            cSwitch.setOnCheckedChangeListener(null)
            cSwitch.isChecked = checked
            cSwitch.setOnCheckedChangeListener(CustomSwitchInternalListener(this@CustomSwitch))
        }
    }

    fun setCustomThumb(resId: Int) {
        binding.cSwitch.setThumbResource(resId)
    }

    fun setCustomThumbAndTrack(trackResId: Int, thumbResId: Int) {
        with(binding) {
            cSwitch.trackDrawable = ContextCompat.getDrawable(context, trackResId)
            cSwitch.thumbDrawable = ContextCompat.getDrawable(context, thumbResId)
        }
    }

    fun setCustomTrack(resId: Int) {
        binding.cSwitch.trackDrawable = ContextCompat.getDrawable(context, resId)
    }

    /**
     * Both values go through dpToPx; width sets the switch's minimum track width, whereas
     * setSwitchWidth sets the view's minimum width from the given int unchanged.
     */
    fun setHeightWidth(height: Float, width: Float) {
        with(binding) {
            cSwitch.minHeight = height.dpToPx()
            cSwitch.setSwitchMinWidth(width.dpToPx())
        }
    }

    fun setOnCheckedListener(isSwitchCheckedListener: CheckedListener) {
        checkedListener = isSwitchCheckedListener
        binding.cSwitch.setOnCheckedChangeListener(
            CustomSwitchDelegateListener(
                isSwitchCheckedListener
            )
        )
    }

    fun setSwitchWidth(width: Int) {
        with(binding) {
            cSwitch.minWidth = width
        }
    }
}
