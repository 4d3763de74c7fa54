/*
 * Describes the navigation action from splash to paywall, which carries a
 * PaywallManagerFragmentRequest under the key fragmentRequest.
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
data class ActionSplashToPaywall(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavDirections {
    override val actionId: Int get() = R.id.action_splash_to_paywall
    override val arguments: Bundle
        get() = Bundle().apply {
            // The type check runs every time arguments is read, and Parcelable is tried before
            // Serializable, so a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putParcelable("fragmentRequest", this@ActionSplashToPaywall.fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putSerializable("fragmentRequest", this@ActionSplashToPaywall.fragmentRequest as Serializable)
            } else {
                // This branch is reached only when the request type is neither Parcelable nor
                // Serializable, so reading arguments throws instead of yielding a bundle without
                // the request.
                throw UnsupportedOperationException("${PaywallManagerFragmentRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
