/*
 * Provides a ConstraintLayout around a single switch that is inflated from the static open/close
 * layout. It mirrors CustomSwitch except that it uses a different binding and its own static
 * listener classes. setOnCheckedListener wraps the caller's CheckedListener in a
 * CustomSwitchStaticDelegateListener. setCheckedWithoutListener reinstalls a
 * CustomSwitchStaticInternalListener bound to this view, so a later call to it replaces the
 * delegate.
 */
package cosplay.ai.uimodule.customswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.panel.SwitchToggleBinding
import cosplay.ai.uimodule.extensions.dpToPx
import customswitch.listeners.CustomSwitchStaticDelegateListener
import customswitch.listeners.CustomSwitchStaticInternalListener
import app.resources6.LayoutIds

class CustomSwitchStatic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    flags: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, flags) {

    private val binding: SwitchToggleBinding

    init {
        // Passing this as the parent with attachment on makes inflate return this view, so the
        // binding resolves cSwitch among this view's children.
        val root = LayoutInflater.from(context).inflate(LayoutIds.view_switch_open_close_static, this)
        binding = SwitchToggleBinding.bind(root)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * Only written by setOnCheckedListener here; the switch holds a delegate around this listener,
     * not the listener itself.
     */
    var checkedListener: CheckedListener? = null

    /**
     * The switch's current listener runs only when the new value differs from the current one.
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
            // With the listener cleared, the state change reaches no callback; afterwards a fresh
            // internal listener for this view is set, dropping any earlier delegate.
            cSwitch.setOnCheckedChangeListener(null)
            cSwitch.isChecked = checked
            cSwitch.setOnCheckedChangeListener(
                CustomSwitchStaticInternalListener(this@CustomSwitchStatic)
            )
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
     * Height goes to the switch's minimum height and width to its minimum track width, both after
     * dpToPx.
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
            CustomSwitchStaticDelegateListener(
                isSwitchCheckedListener
            )
        )
    }

    /**
     * Unlike setHeightWidth, this sets the view's minimum width and does not pass the value
     * through dpToPx.
     */
    fun setSwitchWidth(width: Int) {
        with(binding) {
            cSwitch.minWidth = width
        }
    }
}
