/*
 * Holds the views of the tricky paywall layout and returns its root through getRoot. Every field
 * is resolved once in the constructor, so a missing id or a view of another type fails when the
 * binding is made. The companion inflate builds the layout with no parent and does not attach it,
 * so the caller places the root itself.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.customswitch.CustomSwitch
import cosplay.ai.uimodule.paywallerror.PaywallErrorView

/** Hand-written view binding of the tricky paywall (trial switch over one weekly plan). */
class TrickyPaywallBinding(private val rootView: View) : ViewBinding {
    val topView: View = ViewCompat.requireViewById(rootView, R.id.topView)
    val closeImage: ImageView = ViewCompat.requireViewById(rootView, R.id.closeImage)
    val customSwitch: CustomSwitch = ViewCompat.requireViewById(rootView, R.id.customSwitch)
    val tvNotSure: TextView = ViewCompat.requireViewById(rootView, R.id.tvNotSure)
    val tvEnableTrial: TextView = ViewCompat.requireViewById(rootView, R.id.tvEnableTrial)
    val tvEnableTrial2: TextView = ViewCompat.requireViewById(rootView, R.id.tvEnableTrial2)
    val priceText: TextView = ViewCompat.requireViewById(rootView, R.id.priceText)
    val zeroDueTodayLabel: TextView = ViewCompat.requireViewById(rootView, R.id.zeroDueTodayLabel)
    val bottomView: View = ViewCompat.requireViewById(rootView, R.id.bottomView)
    val continueBtnHolder: View = ViewCompat.requireViewById(rootView, R.id.continueBtnHolder)
    /**
     * The property name differs from its layout id, continueBtn, so look for that id when changing
     * the layout.
     */
    val continueButton: TextView = ViewCompat.requireViewById(rootView, R.id.continueBtn)
    val circleProgressBarInf: CircularProgressIndicator = ViewCompat.requireViewById(rootView, R.id.circleProgressBarInf)
    val googleError: PaywallErrorView = ViewCompat.requireViewById(rootView, R.id.googleError)
    val networkError: TextView = ViewCompat.requireViewById(rootView, R.id.networkError)
    val restore: TextView = ViewCompat.requireViewById(rootView, R.id.restore)
    val privacyPolicy: TextView = ViewCompat.requireViewById(rootView, R.id.privacyPolicy)

    /**
     * Returns the same view the constructor received, not a fresh inflation.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java code call TrickyPaywallBinding.inflate directly instead of through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            TrickyPaywallBinding(inflater.inflate(R.layout.fragment_paywall_tricky, null, false))
    }
}
