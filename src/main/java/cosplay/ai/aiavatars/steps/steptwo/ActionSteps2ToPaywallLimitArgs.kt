/*
 * Wraps optional paywall data as navigation directions for the paywall-limit destination, building
 * the Bundle anew on each read of arguments.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.paywall.data.PaywallData
import java.io.Serializable

data class ActionSteps2ToPaywallLimitArgs(
    val destination: PaywallData?
) : NavDirections {
    override val actionId: Int = NavActionIds.action_steps2_to_paywall_limit

    @Suppress("NestedBlockDepth")
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is preferred over Serializable. The nullable casts let a null destination
            // be stored as a null entry under the destination key. A class of neither kind makes
            // every read throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PaywallData::class.java)) {
                putParcelable("destination", this@ActionSteps2ToPaywallLimitArgs.destination as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaywallData::class.java)) {
                putSerializable("destination", this@ActionSteps2ToPaywallLimitArgs.destination as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    PaywallData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String = "ActionSteps2ToPaywallLimit(destination=$destination)"
}
