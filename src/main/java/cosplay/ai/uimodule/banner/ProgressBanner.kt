/*
 * Custom ConstraintLayout banner with four text views: it inflates its layout into itself,
 * verifies four guidelines and four text views, and fills each text from the matching
 * ProgressBannerData field. bindView runs during construction, so mViewBinding is set on any
 * constructed instance, and a missing view makes the constructor throw. The tap listener on the
 * tvButton view calls proListener at click time, and setCustomText replaces that callback on every
 * call, so one registration serves every later callback.
 */
package cosplay.ai.uimodule.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import cosplay.ai.uimodule.extensions.hide
import app.ui.panel.FourTextBinding
import app.resources6.LayoutIds
import app.resources6.SwitchIds

class ProgressBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Looked up on each click; null means taps on the button view do nothing.
     */
    var proListener: (() -> Unit)? = null

    /**
     * Set only by bindView, built from this root and the four text views in the order exp, second
     * exp, title, button.
     */
    lateinit var mViewBinding: FourTextBinding

    init {
        // Inflating with this as the root makes the layout's views children of the banner, which
        // bindView searches next.
        LayoutInflater.from(context).inflate(LayoutIds.layout_progress_banner, this)

        bindView()
    }

    // Looks up the required views; throws naming the first one that is missing.
    private fun bindView() {
        // Each missingId assignment comes before its lookup so the exception names the view that
        // failed; the guidelines are checked but not stored.
        var missingId = SwitchIds.glBottom
        if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
            missingId = SwitchIds.glEnd
            if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                missingId = SwitchIds.glStart
                if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                    missingId = SwitchIds.glTop
                    if (ViewBindings.findChildViewById<View>(this, missingId) as Guideline? != null) {
                        missingId = SwitchIds.tvBannerExp
                        val exp1 = ViewBindings.findChildViewById<View>(this, missingId) as TextView?
                        if (exp1 != null) {
                            missingId = SwitchIds.tvBannerExpSecond
                            val exp2 = ViewBindings.findChildViewById<View>(this, missingId) as TextView?
                            if (exp2 != null) {
                                missingId = SwitchIds.tvBannerTitle
                                val title = ViewBindings.findChildViewById<View>(this, missingId) as TextView?
                                if (title != null) {
                                    missingId = SwitchIds.tvButton
                                    val button = ViewBindings.findChildViewById<View>(this, missingId) as TextView?
                                    if (button != null) {
                                        // The early return skips the throw below; falling out of
                                        // any nested if means one lookup returned null.
                                        mViewBinding = FourTextBinding(this, exp1, exp2, title, button)
                                        button.setOnClickListener {
                                            proListener?.invoke()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Each of the four fields is handled on its own: non-null sets the text and shows the view,
     * null hides it. For example, ProgressBannerData(header = "A") shows thirdText with "A" and
     * hides firstText, secondText and fourthText. A null bannerData changes no text but still
     * stores the callback.
     */
    fun setCustomText(bannerData: ProgressBannerData?, callback: (() -> Unit)?) {
        if (bannerData != null) {
            bannerData.header?.apply {
                mViewBinding.thirdText.text = this
                // Visibility is set explicitly because an earlier call may have hidden this view.
                mViewBinding.thirdText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.thirdText.hide()
            }
            bannerData.exp1?.apply {
                mViewBinding.firstText.text = this
                mViewBinding.firstText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.firstText.hide()
            }
            bannerData.exp2?.apply {
                mViewBinding.secondText.text = this
                mViewBinding.secondText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.secondText.hide()
            }
            bannerData.button?.apply {
                mViewBinding.fourthText.text = this
                mViewBinding.fourthText.visibility = View.VISIBLE
            } ?: run {
                mViewBinding.fourthText.hide()
            }
        }
        // Runs whether or not bannerData is null.
        proListener = callback
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
