/*
 * Data-binding class for a five-star rating dialog that turns one RateStarViewState into star
 * icons, an emoji, info text and a button state. Setting the state marks bit 0 of dirtyFlags and
 * asks for a rebind; invalidateAll marks bit 1. executeBindings later reads and clears the flags
 * under a lock and then updates every view from selectedIndex, where -1 means no choice and 0 to 4
 * mean one to five stars.
 */
package rate.binding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import bindings.ImageViewBindings
import com.elvalia.dialogslib.rate.noreward.RateStarViewState
import dialogslib.R

/**
 * Slots 0 to 8 of the bindings array hold the tagged views in the order passed here; slot 0 is
 * read in init as the root layout.
 */
class DialogslibRateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogslibRateBinding(
    bindingComponent,
    root,
    bindings[8] as AppCompatButton,
    bindings[1] as AppCompatImageView,
    bindings[3] as AppCompatImageView,
    bindings[4] as AppCompatImageView,
    bindings[5] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[7] as AppCompatImageView,
    bindings[2] as AppCompatTextView
) {

    // bit 0: rate item changed, bit 1: full rebind requested
    var dirtyFlags = -1L

    val rootLayout: FrameLayout

    /**
     * The array has 11 slots: the nine tagged views plus two id-only views placed at 9 and 10 by
     * viewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds)
    )

    /**
     * Clears the binding tags so the views are not mapped again, then forces a first full bind
     * through invalidateAll.
     */
    init {
        button.tag = null
        emojiView.tag = null
        star1View.tag = null
        star2View.tag = null
        star3View.tag = null
        star4View.tag = null
        star5View.tag = null
        rootLayout = bindings[0] as FrameLayout
        rootLayout.tag = null
        infoTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The field is set before the dirty bit, so a rebind that runs straight after the bit is set
     * always reads the new state.
     */
    override fun setRateItem(viewState: RateStarViewState?) {
        rateItem = viewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Takes a copy of the flags and resets them inside one lock, so a change that arrives during
     * binding sets a fresh bit and gets its own later pass.
     */
    public override fun executeBindings() {
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewState = rateItem
        // Either bit, an item change (1) or a full rebind (2), leads to the same full update of
        // every view.
        val changed = dirty and 3L
        var enabled = false
        var star2Drawable = 0
        var buttonText: String? = null
        var infoText: String? = null
        var buttonAlpha = 0.0f
        var star1Drawable = 0
        var star5Drawable = 0
        var star4Drawable = 0
        var emojiDrawable = 0
        var star3Drawable = 0
        // With a null state the defaults stay in place: no text, drawable id 0, alpha 0 and a
        // disabled button.
        if (changed != 0L && viewState != null) {
            val context = root.context
            val index = viewState.clickIndex
            // Star n is filled when selectedIndex >= n - 1; for example, index 2 fills stars 1 to
            // 3 and leaves stars 4 and 5 empty.
            star2Drawable =
                if (1 <= index) R.drawable.dialogslib_ic_filled_star else R.drawable.dialogslib_ic_empty_star
            // Only the fifth star (index 4) changes the button text.
            buttonText = if (index == 4) {
                context.getString(R.string.dialogslib_rate_btn_5_star_text)
            } else {
                context.getString(R.string.dialogslib_rate_btn_default_text)
            }
            // Indexes 0 to 2 share one message; -1 and any other value fall to the default text.
            infoText = when (index) {
                0, 1, 2 -> context.getString(R.string.dialogslib_rate_1_2_3_star_info_text)
                3 -> context.getString(R.string.dialogslib_rate_4_star_info_text)
                4 -> context.getString(R.string.dialogslib_rate_5_star_info_text)
                else -> context.getString(R.string.dialogslib_rate_default_info_text)
            }
            // The button stays at 0.3 alpha and disabled until a star is chosen; any index other
            // than -1 makes it fully opaque and enabled.
            buttonAlpha = if (index == -1) 0.3f else 1.0f
            star1Drawable =
                if (index >= 0) R.drawable.dialogslib_ic_filled_star else R.drawable.dialogslib_ic_empty_star
            star5Drawable =
                if (4 <= index) R.drawable.dialogslib_ic_filled_star else R.drawable.dialogslib_ic_empty_star
            if (index != -1) {
                enabled = true
            }
            star4Drawable =
                if (3 <= index) R.drawable.dialogslib_ic_filled_star else R.drawable.dialogslib_ic_empty_star
            // Each of the indexes 0 to 4 has its own emoji; any other value, -1 included, shows
            // the default one.
            emojiDrawable = when (index) {
                0 -> R.drawable.dialogslib_rate_1_star_emoji
                1 -> R.drawable.dialogslib_rate_2_star_emoji
                2 -> R.drawable.dialogslib_rate_3_star_emoji
                3 -> R.drawable.dialogslib_rate_4_star_emoji
                4 -> R.drawable.dialogslib_rate_5_star_emoji
                else -> R.drawable.dialogslib_rate_default_emoji
            }
            star3Drawable =
                if (2 <= index) R.drawable.dialogslib_ic_filled_star else R.drawable.dialogslib_ic_empty_star
        }
        if (changed != 0L) {
            // View.setAlpha exists only from API 11, so the alpha is applied only on builds at or
            // above that level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                button.alpha = buttonAlpha
            }
            button.isClickable = enabled
            button.isEnabled = enabled
            TextViewBindingAdapter.setText(button, buttonText)
            ImageViewBindings.bindLoadVector(emojiView, emojiDrawable)
            ImageViewBindings.bindLoadVector(star1View, star1Drawable)
            ImageViewBindings.bindLoadVector(star2View, star2Drawable)
            ImageViewBindings.bindLoadVector(star3View, star3Drawable)
            ImageViewBindings.bindLoadVector(star4View, star4Drawable)
            ImageViewBindings.bindLoadVector(star5View, star5Drawable)
            TextViewBindingAdapter.setText(infoTextView, infoText)
        }
    }

    /**
     * Any non-zero bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets the flags to 2 in place of any pending bits; since any non-zero flag makes
     * executeBindings update every view, nothing is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 1 is accepted; any other id is reported as not handled and leaves the state
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            setRateItem(variable as RateStarViewState?)
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Views that have ids but no binding expressions are mapped to slots 9 and 10 of the
         * bindings array.
         */
        init {
            viewsWithIds.put(R.id.imgStarCorner, 9)
            viewsWithIds.put(R.id.spaceBottom, 10)
        }
    }
}
