/*
 * Navigation action that carries a PaywallManagerFragmentRequest to the paywall manager
 * destination, packing it into the arguments bundle under the "fragmentRequest" key.
 */
package cosplay.ai.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import app.resources2.ViewIds
import java.io.Serializable

data class ActionFragmentSettingsToFragmentPaywallManagerNav(val fragmentRequest: PaywallManagerFragmentRequest) :
    NavDirections {
    override val actionId: Int = ViewIds.action_fragment_settings_to_fragment_paywall_manager_nav

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked by reflection on every read of arguments. Parcelable is tried
            // before Serializable, so a class that implements both is stored with putParcelable. A
            // class that implements neither makes this getter throw.
            if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                result.putParcelable("fragmentRequest", this.fragmentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                result.putSerializable("fragmentRequest", this.fragmentRequest as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaywallManagerFragmentRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
