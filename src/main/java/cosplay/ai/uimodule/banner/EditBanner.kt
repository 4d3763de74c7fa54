/*
 * Custom ConstraintLayout banner that inflates its own layout into itself, checks that four
 * guidelines and two text views exist, and shows the header and exp1 texts of a
 * ProgressBannerData. Construction inflates and then binds, so mViewBinding is set before any
 * other method can run; if a view is missing, the constructor throws instead. The tap listener on
 * the tvBannerExp view reads proListener each time it fires, so setCustomText can swap the
 * callback without registering a new listener. The exp2 and button fields of the data are not used
 * here.
 */
package cosplay.ai.uimodule.banner

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import cosplay.ai.uimodule.extensions.hide
import app.ui.panel.TitleTextBinding
import app.resources6.LayoutIds
import app.resources6.SwitchIds

class EditBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read at tap time rather than when the listener is registered, so a replacement takes effect
     * on the next tap; null makes taps do nothing.
     */
    var proListener: (() -> Unit)? = null

    /**
     * Assigned only inside bindView during init, and bindView throws otherwise, so every
     * constructed instance has it set.
     */
    lateinit var mViewBinding: TitleTextBinding

    init {
        // Inflating with this as the root makes the layout's views children of the banner, which
        // bindView then searches.
        LayoutInflater.from(context).inflate(LayoutIds.layout_edit_banner, this)

        // Must follow the inflate, because the lookups search this view's children.
        bindView()
    }

    // Looks up the required views; throws naming the first one that is missing.
    private fun bindView() {
        // missingId is advanced before each lookup so the exception names exactly the view that
        // failed; the guidelines are checked for presence but not kept.
        var missingId = SwitchIds.glBottom
        if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
            missingId = SwitchIds.glEnd
            if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                missingId = SwitchIds.glStart
                if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                    missingId = SwitchIds.glTop
                    if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                        missingId = SwitchIds.tvBannerExp
                        val exp1 = ViewBindings.findChildViewById<View>(this, missingId) as AppCompatTextView?
                        if (exp1 != null) {
                            missingId = SwitchIds.tvBannerTitle
                            val title = ViewBindings.findChildViewById<View>(this, missingId) as TextView?
                            if (title != null) {
                                mViewBinding = TitleTextBinding(this, exp1, title)
                                // The listener goes on the tvBannerExp view, not the whole banner,
                                // and defers to proListener when clicked.
                                exp1.setOnClickListener {
                                    proListener?.invoke()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * A null bannerData leaves both texts as they were but still replaces proListener, so passing
     * null data only changes the tap action, and passing a null callback disables it.
     */
    fun setCustomText(bannerData: ProgressBannerData?, callback: (() -> Unit)?) {
        if (bannerData != null) {
            // Null fields hide their view; non-null fields set the text and show the view again.
            bannerData.header?.apply {
                mViewBinding.valueText.text = this
                mViewBinding.valueText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.valueText.hide()
            }
            bannerData.exp1?.apply {
                mViewBinding.labelText.text = this
                mViewBinding.labelText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.labelText.hide()
            }
        }
        // Sits outside the null check, so it runs on every call.
        proListener = callback
    }

    companion object {
        /**
         * Used as defStyle when the caller gives none; zero means no default style attribute is
         * looked up.
         */
        private const val DEFAULT_VALUE = 0
    }
}
