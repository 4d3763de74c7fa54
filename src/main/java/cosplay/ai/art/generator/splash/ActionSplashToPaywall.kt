/*
 * Navigation action from splash to paywall that packs a PaywallManagerFragmentRequest into a new
 * Bundle under the key fragmentRequest each time arguments is read.
 */
package cosplay.ai.art.generator.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.art.generator.R
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

data class ActionSplashToPaywall(val fragmentRequest: PaywallManagerFragmentRequest) :
    NavDirections {
    override val actionId = R.id.action_splash_to_paywall

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces goes through
            // putParcelable. The checks test the declared class, so every instance takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                result.putParcelable("fragmentRequest", fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                result.putSerializable(
                    "fragmentRequest",
                    fragmentRequest as Serializable
                )
            } else {
                // Reached only when the type implements neither interface, so the failure comes
                // when arguments is built, not when the action is created.
                throw UnsupportedOperationException(PaywallManagerFragmentRequest::class.java.name + 
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
