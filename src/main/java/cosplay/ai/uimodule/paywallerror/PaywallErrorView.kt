/*
 * Builds a paywall error panel: init inflates its layout into this ConstraintLayout, checks that
 * all eight expected views exist, and keeps only the image and positive button in an
 * IconTextBinding. mViewBinding is assigned only in init, and both the Glide load and
 * setOnRetryClickListener read it, so nothing may touch it before construction finishes. Callers
 * attach retry behaviour afterwards through setOnRetryClickListener.
 */
package cosplay.ai.uimodule.paywallerror

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.resources6.SwitchIds
import app.ui.panel.IconTextBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import listener.RetryClickListener

class PaywallErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated image and positive button; the other views are
     * checked there but not kept.
     */
    var mViewBinding: IconTextBinding

    companion object {
        /**
         * Passed as defStyleAttr when the caller gives none; zero tells the framework to apply no
         * default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_paywall_error, this)
        // Every view of the layout is required; the first one missing is reported by its resource name
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.expWE) as TextView? == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the
            // exception names the missing view instead of a bare number.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.expWE))
        }
        val forceUpdateImage = ViewBindings.findChildViewById<View>(this, SwitchIds.forceUpdateImage) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.forceUpdateImage))
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_bottom) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_bottom))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_end) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_end))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_start) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_start))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_top) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_top))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.headerWE) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.headerWE))
        }
        val positiveBt = ViewBindings.findChildViewById<View>(this, SwitchIds.positiveBt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.positiveBt))
        mViewBinding = IconTextBinding(this, forceUpdateImage, positiveBt)

        // Glide takes the drawable resource ID directly and loads it into the binding's iconImage,
        // which needs mViewBinding to be assigned first.
        val drawable = DrawableIds.play_icon
        Glide.with(context)
            .load(drawable)
            .into(mViewBinding.iconImage)
    }

    /**
     * The listener may be null; it is wrapped together with this view in a RetryClickListener and
     * set on the binding's labelText, and each call replaces the previous click listener.
     */
    fun setOnRetryClickListener(listener: (() -> Unit)?) {
        with(mViewBinding) {
            labelText.setOnClickListener(
                RetryClickListener(
                    listener,
                    this@PaywallErrorView
                )
            )
        }
    }
}
