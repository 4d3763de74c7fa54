/*
 * Combines a switch with two labels whose colour and weight follow the checked state.
 * setOnCheckedListener fills the labels and installs a CustomSwitchTextInternalListener built from
 * this view and the caller's listener, and it keeps that listener so setCheckedWithoutListener can
 * reattach it. handleCheckedChange restyles the labels through the private setCompoundTexts and
 * then forwards the new state. setCheckedWithoutListener restyles the labels directly, because no
 * listener runs while it changes the state.
 */
package cosplay.ai.uimodule.customswitch

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.panel.SwitchLabelBinding
import cosplay.ai.uimodule.extensions.dpToPx
import customswitch.listeners.CustomSwitchTextInternalListener
import app.resources6.ColorIds
import app.resources6.LayoutIds

class CustomSwitchText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    flags: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, flags) {

    private val binding: SwitchLabelBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which is then added by
        // hand and used as the binding root.
        val root = LayoutInflater.from(context)
            .inflate(LayoutIds.view_switch_open_close_text, this, false)
        addView(root)
        binding = SwitchLabelBinding.bind(root)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun handleCheckedChange(
            custom: CustomSwitchText,
            isSwitchCheckedListener: CheckedListener,
            isChecked: Boolean
        ) {
            custom.setCompoundTexts(isChecked)
            isSwitchCheckedListener.onCheckedChanged(isChecked)
        }
    }

    interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * Stays null until setOnCheckedListener runs, so before that setCheckedWithoutListener leaves
     * the switch with no listener.
     */
    private var checkedListener: CustomSwitchTextInternalListener? = null

    fun isChecked(): Boolean {
        return binding.cSwitch.isChecked
    }

    /**
     * Only the installed listener can restyle the labels here, so with no listener set the labels
     * keep their old styling.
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
            cSwitch.setOnCheckedChangeListener(null)
            cSwitch.isChecked = checked
            // This is needed because the listener is detached at this point and the labels would
            // otherwise not match the new state.
            setCompoundTexts(checked)
            cSwitch.setOnCheckedChangeListener(checkedListener)
        }
    }

    fun setCustomThumb(resId: Int) {
        binding.cSwitch.setThumbResource(resId)
    }

    fun setHeightWidth(height: Float, width: Float) {
        with(binding) {
            cSwitch.minHeight = height.dpToPx()
            cSwitch.setSwitchMinWidth(width.dpToPx())
        }
    }

    fun setOnCheckedListener(
        on: String,
        off: String,
        isSwitchCheckedListener: CheckedListener
    ) {
        with(binding) {
            // The on text goes to textSubtitle and the off text to textTitle, which
            // setCompoundTexts makes bold when the switch is checked.
            textSubtitle.text = on
            textTitle.text = off
        }
        checkedListener = CustomSwitchTextInternalListener(this, isSwitchCheckedListener)
        binding.cSwitch.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * Checked makes textTitle bold in textColorButton and textSubtitle normal in colorOnPrimary70,
     * and unchecked swaps the two. Both labels derive their typeface from textTitle's current one.
     */
    private fun setCompoundTexts(isChecked: Boolean) {
        with(binding) {
            if (isChecked) {
                textSubtitle.setTextColor(
                    ContextCompat.getColor(
                        rootLayout.context,
                        ColorIds.colorOnPrimary70
                    )
                )
                // A NORMAL variant is created first so that bold applied by the other branch is
                // removed, because passing NORMAL with a bold base typeface would keep it bold.
                textSubtitle.setTypeface(
                    Typeface.create(textTitle.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )

                textTitle.setTextColor(
                    ContextCompat.getColor(
                        rootLayout.context,
                        ColorIds.textColorButton
                    )
                )
                textTitle.setTypeface(textTitle.typeface, Typeface.BOLD)
            } else {
                textSubtitle.setTextColor(
                    ContextCompat.getColor(
                        rootLayout.context,
                        ColorIds.textColorButton
                    )
                )
                textSubtitle.setTypeface(
                    textTitle.typeface,
                    Typeface.BOLD
                )

                textTitle.setTextColor(
                    ContextCompat.getColor(
                        rootLayout.context,
                        ColorIds.colorOnPrimary70
                    )
                )
                // As above, the typeface is rebuilt as NORMAL so that the bold set while checked
                // does not carry over.
                textTitle.setTypeface(Typeface.create(textTitle.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }
        }
    }
}
