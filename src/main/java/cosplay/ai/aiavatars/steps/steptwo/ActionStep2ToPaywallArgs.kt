/*
 * Builds navigation directions that carry one paywall request to the destination tied to the
 * stored action id. The navigation library reads actionId and arguments, and arguments builds a
 * fresh Bundle on every read. Whether the request is stored as Parcelable or Serializable depends
 * on its declared class.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

data class ActionStep2ToPaywallArgs(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavDirections {
    override val actionId: Int = NavActionIds.action_step2_to_paywall

    @Suppress("NestedBlockDepth")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the class, not on the instance, so the same branch runs on
            // every call. If the class is neither kind, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putParcelable("fragmentRequest", this@ActionStep2ToPaywallArgs.fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                putSerializable("fragmentRequest", this@ActionStep2ToPaywallArgs.fragmentRequest as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaywallManagerFragmentRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String = "ActionStep2ToPaywall(fragmentRequest=$fragmentRequest)"
}
