/*
 * Describes the navigation action to the paywall, carrying one PaywallManagerFragmentRequest.
 * arguments wraps it in a new Bundle under the key "fragmentRequest", and equals, hashCode and
 * toString all rely on that single value.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable
import resources.R

class ActionEditPersonToPaywall(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_edit_person_to_paywall

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Decided by the declared request class, so every read takes the same branch; a class
            // that is neither Parcelable nor Serializable makes every read throw.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                result.putParcelable("fragmentRequest", this.fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java))
                {
                result.putSerializable("fragmentRequest", this.fragmentRequest as Serializable)
            } else {
                throw UnsupportedOperationException(PaywallManagerFragmentRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEditPersonToPaywall) return false
        if (this.fragmentRequest != other.fragmentRequest) return false
        return true
    }

    /**
     * Matches equals: two directions with equal requests give the same hash.
     */
    override fun hashCode(): Int = this.fragmentRequest.hashCode()

    override fun toString(): String = "ActionEditPersonToPaywall(fragmentRequest=${this.fragmentRequest})"
}
