/*
 * Describes the navigation action from the welcome screen to the paywall, carrying one
 * PaywallManagerFragmentRequest under the key fragmentRequest. A new Bundle is built on each read
 * of arguments. The request is stored as Parcelable if its class implements that, and as
 * Serializable only if it does not.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import app.resources5.NavActionIds
import java.io.Serializable

data class ActionWelcomeToPaywall(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavDirections {

    override val actionId: Int = NavActionIds.action_welcome_to_paywall

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                bundle.putParcelable(
                    "fragmentRequest",
                    fragmentRequest as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                bundle.putSerializable(
                    "fragmentRequest",
                    fragmentRequest as Serializable
                )
            } else {
                // This throws when arguments is read, not when the action is made. So the action
                // can be built, but handing its arguments to navigation fails.
                throw UnsupportedOperationException(
                    "${PaywallManagerFragmentRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return bundle
        }

}
