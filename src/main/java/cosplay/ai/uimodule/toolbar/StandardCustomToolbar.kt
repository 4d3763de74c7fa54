/*
 * Renders a reusable toolbar entirely from one StandardToolbarData passed to setToolbar, after the
 * layout is inflated and bound once in init. Each call re-applies the fields, so a null icon, text
 * or tint hides or clears that widget instead of keeping the previous state, and a null title
 * colour falls back to textColorPrimary. The title text, its visibility and its size are the
 * exceptions: when those fields are null, whatever was set before stays. A null data object hides
 * the whole toolbar. Clicks are wired through listener wrappers that receive the binding and the
 * caller's ToolbarClickListener.
 */
package cosplay.ai.uimodule.toolbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ck.CancelClickListener
import ck.LeftIconClickListener
import ck.RightTextClickListener
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.setTextWithAnimation
import app.resources6.ColorIds
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.ui.panel.ActionRowBinding

class StandardCustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback type handed to the click wrappers; StandardToolbarData carries one for each side.
     */
    interface ToolbarClickListener {
        fun onClick()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private val binding: ActionRowBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds.standard_toolbar, this)
        binding = ActionRowBinding.bind(this)
    }

    /**
     * Returns Unit either way; non-null data ends with the toolbar VISIBLE, null data makes it
     * GONE.
     */
    fun setToolbar(toolbarData: StandardToolbarData?) = toolbarData?.let { data ->

        if (data.isTitleCenter) {
            binding.toolbarTitleTV.gravity = Gravity.CENTER
        } else {
            binding.toolbarTitleTV.gravity = Gravity.START
        }

        data.title?.let {
            // Skipping unchanged text keeps the animation from replaying when the same title is
            // set again.
            if (binding.toolbarTitleTV.text != it) {
                if (data.textAnimationEnabled) {
                    binding.toolbarTitleTV.setTextWithAnimation(it)
                } else {
                    binding.toolbarTitleTV.text = it
                }
            }
            binding.toolbarTitleTV.visibility = View.VISIBLE
        }

        // A null colour resets to textColorPrimary, so a custom colour from an earlier call does
        // not carry over.
        data.titleColorId?.let {
            binding.toolbarTitleTV.setTextColor(ContextCompat.getColor(context, it))
        } ?: run {
            binding.toolbarTitleTV.setTextColor(ContextCompat.getColor(context, ColorIds.textColorPrimary))
        }

        data.titleSize?.let {
            // titleSize is treated as dp, converted with dpToPx and then applied as raw pixels.
            binding.toolbarTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.dpToPx().toFloat())
        }

        // An id of -1 selects the default icon
        data.leftIconResourceId?.let {

            binding.toolbarLeftIconIV.visibility = View.VISIBLE
            (if (it != -1) it else DrawableIds.back_button)?.let { leftIconRes ->
                binding.toolbarLeftIconIV.setImageResource(leftIconRes)
            }

            // The left icon and the left text below both use toolbarLeftIconClick, but through
            // different wrapper classes.
            binding.toolbarLeftIconIV.setOnClickListener(
                LeftIconClickListener(
                    binding,
                    data.toolbarLeftIconClick
                )
            )
        } ?: run { binding.toolbarLeftIconIV.visibility = View.GONE }

        // SRC_IN paints the whole icon in one colour while keeping its shape; -1 picks
        // colorOnPrimary, and null removes any earlier tint.
        data.leftIconColorId?.let {
            binding.toolbarLeftIconIV.colorFilter =
                if (it != -1) {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, it),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, ColorIds.colorOnPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
        } ?: run { binding.toolbarLeftIconIV.colorFilter = null }

        // A null leftIconText hides the text view; otherwise it shows the text and wraps
        // toolbarLeftIconClick in CancelClickListener.
        data.leftIconText?.let {
            binding.leftText.visibility = View.VISIBLE
            binding.leftText.text = it
            binding.leftText.setOnClickListener(
                CancelClickListener(
                    binding,
                    data.toolbarLeftIconClick
                )
            )
        } ?: run { binding.leftText.visibility = View.GONE }

        // The same -1 rule as the left icon applies here, but the default drawable is ic_settings.
        data.rightIconResourceId?.let {
            binding.toolbarRightIconIV.visibility = View.VISIBLE
            (if (it != -1) it else DrawableIds.ic_settings)?.let { rightIconRes ->
                binding.toolbarRightIconIV.setImageResource(rightIconRes)
            }
            binding.toolbarRightIconIV.setOnClickListener(
                RightTextClickListener(
                    binding,
                    data.toolbarRightIconClick
                )
            )
        } ?: run { binding.toolbarRightIconIV.visibility = View.GONE }

        // Mirrors the left tint: -1 gives colorOnPrimary, a real id gives that colour, and null
        // clears the filter.
        data.rightIconColorId?.let {
            binding.toolbarRightIconIV.colorFilter =
                if (it != -1) {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, it),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, ColorIds.colorOnPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
        } ?: run { binding.toolbarRightIconIV.colorFilter = null }

        data.rightIconText?.let {
            binding.rightText.visibility = View.VISIBLE
            binding.rightText.text = it
            // The right text and the right icon get the same wrapper type with the same
            // toolbarRightIconClick callback.
            binding.rightText.setOnClickListener(
                RightTextClickListener(
                    binding,
                    data.toolbarRightIconClick
                )
            )
        } ?: run { binding.rightText.visibility = View.GONE }

        // Reached only for non-null data, so a toolbar hidden by an earlier null call becomes
        // visible again.
        visibility = View.VISIBLE
    } ?: run { visibility = View.GONE }

}
