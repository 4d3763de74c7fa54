/*
 * Mirrors ActionSplashToPaywall, with the same action id and the same fragmentRequest key, so the
 * destination reads either action's arguments the same way.
 */
package cosplay.ai.art.generator.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.art.generator.R
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

/**
 * The Action to navigate from splash to paywall
 */
data class ActionSplashToPaywallAlt(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavDirections {
    override val actionId: Int get() = R.id.action_splash_to_paywall
    override val arguments: Bundle
        get() = Bundle().apply {
            // The bundle is rebuilt on every read, storing the request as Parcelable when its type
            // allows, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putParcelable("fragmentRequest", this@ActionSplashToPaywallAlt.fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putSerializable("fragmentRequest", this@ActionSplashToPaywallAlt.fragmentRequest as Serializable)
            } else {
                throw UnsupportedOperationException("${PaywallManagerFragmentRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * This reports the name ActionSplashToPaywall, so logged instances of the two classes print
     * identically and cannot be told apart.
     */
    override fun toString(): String = "ActionSplashToPaywall(fragmentRequest=$fragmentRequest)"
}
