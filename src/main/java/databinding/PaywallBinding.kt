/*
 * Resolves every view of the layout through ViewCompat.requireViewById while the object is
 * constructed. A missing id therefore throws IllegalArgumentException at once instead of leaving a
 * null property. bind only wraps a root that was inflated elsewhere. The views fall into two
 * offers with radio, detail and price texts, a trial switch block, a continue button with its
 * progress indicator, two error views and footer texts.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.customswitch.CustomSwitch
import cosplay.ai.uimodule.paywallerror.PaywallErrorView

/** Hand-written view binding of the weekly/yearly paywall (fragment_paywall_dialog). */
class PaywallBinding(private val rootView: View) : ViewBinding {
    /**
     * Lookups run top to bottom, so when several ids are absent the exception comes from the first
     * one checked; iconView, for example, is checked before scrollImage.
     */
    val iconView: ImageView = ViewCompat.requireViewById(rootView, R.id.iconView)
    val scrollImage: ImageView = ViewCompat.requireViewById(rootView, R.id.scrollImage)
    val proCreate: TextView = ViewCompat.requireViewById(rootView, R.id.proCreate)
    val premiumExp: TextView = ViewCompat.requireViewById(rootView, R.id.premiumExp)
    val planContainer: LinearLayout = ViewCompat.requireViewById(rootView, R.id.planContainer)
    /**
     * Property names do not always match ids: trialLayout reads layoutTrialSwitch and trialText
     * reads textViewTrialFreeTrialBadge. Search the layout by id, not by property name.
     */
    val trialLayout: View = ViewCompat.requireViewById(rootView, R.id.layoutTrialSwitch)
    val customSwitch: CustomSwitch = ViewCompat.requireViewById(rootView, R.id.customSwitch)
    val trialText: TextView = ViewCompat.requireViewById(rootView, R.id.textViewTrialFreeTrialBadge)
    val tvNotSure: TextView = ViewCompat.requireViewById(rootView, R.id.tvNotSure)
    val tvEnableTrial: TextView = ViewCompat.requireViewById(rootView, R.id.tvEnableTrial)
    val tvEnableTrial2: TextView = ViewCompat.requireViewById(rootView, R.id.tvEnableTrial2)
    /**
     * Each offer is held as its container View plus its own RadioButton. Nothing in this class
     * links the two radios, so keeping only one of them checked is up to the caller.
     */
    val firstOffer: View = ViewCompat.requireViewById(rootView, R.id.firstOffer)
    val firstRadio: RadioButton = ViewCompat.requireViewById(rootView, R.id.firstRadio)
    val firstOfferDetail: TextView = ViewCompat.requireViewById(rootView, R.id.firstOfferDetail)
    val firstPriceText: TextView = ViewCompat.requireViewById(rootView, R.id.firstPriceText)
    val secondOffer: View = ViewCompat.requireViewById(rootView, R.id.secondOffer)
    val secondRadio: RadioButton = ViewCompat.requireViewById(rootView, R.id.secondRadio)
    val secondOfferDetail: TextView = ViewCompat.requireViewById(rootView, R.id.secondOfferDetail)
    val secondPriceText: TextView = ViewCompat.requireViewById(rootView, R.id.secondPriceText)
    val noPaymentGroup: View = ViewCompat.requireViewById(rootView, R.id.noPaymentGroup)
    val continueBtnHolder: View = ViewCompat.requireViewById(rootView, R.id.continueBtnHolder)
    val continueBtn: TextView = ViewCompat.requireViewById(rootView, R.id.continueBtn)
    /**
     * Here circleProgressBarInf is a Material CircularProgressIndicator, not a platform
     * ProgressBar.
     */
    val circleProgressBarInf: CircularProgressIndicator = ViewCompat.requireViewById(rootView, R.id.circleProgressBarInf)
    val googleError: PaywallErrorView = ViewCompat.requireViewById(rootView, R.id.googleError)
    val networkError: TextView = ViewCompat.requireViewById(rootView, R.id.networkError)
    val restore: TextView = ViewCompat.requireViewById(rootView, R.id.restore)
    val termsofuse: TextView = ViewCompat.requireViewById(rootView, R.id.termsofuse)
    val privacyPolicy: TextView = ViewCompat.requireViewById(rootView, R.id.privacyPolicy)
    val bottomText: TextView = ViewCompat.requireViewById(rootView, R.id.bottomText)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = PaywallBinding(rootView)
    }
}
