/*
 * Describes the navigation action from the welcome screen to the paywall limit screen. It puts an
 * optional PaywallData under the key destination in a Bundle built on each read of arguments.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.paywall.data.PaywallData
import app.resources5.NavActionIds
import java.io.Serializable

data class ActionWelcomeToPaywallLimit(
    val destination: PaywallData?
) : NavDirections {

    override val actionId: Int = NavActionIds.action_welcome_to_paywall_limit

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(PaywallData::class.java)) {
                // The cast is nullable, so a null destination is written as a present key holding
                // null. Reading arguments does not fail on it.
                bundle.putParcelable(
                    "destination",
                    destination as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(PaywallData::class.java)) {
                bundle.putSerializable(
                    "destination",
                    destination as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    "${PaywallData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return bundle
        }

}
