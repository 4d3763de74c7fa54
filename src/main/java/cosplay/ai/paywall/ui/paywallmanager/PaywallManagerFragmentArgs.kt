/*
 * Rebuilds the paywall manager screen's navigation arguments from a Bundle, wrapping one required
 * PaywallManagerFragmentRequest. fromBundle is the entry point and either returns a fully
 * populated instance or throws, so callers never get an instance with a missing or null request.
 */
package cosplay.ai.paywall.ui.paywallmanager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaywallManagerFragmentArgs(
    val fragmentRequest: PaywallManagerFragmentRequest
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): PaywallManagerFragmentArgs {
            // Set before reading so the bundle unparcels the request and its nested Parcelable
            // fields with this app's class loader.
            bundle.classLoader = PaywallManagerFragmentArgs::class.java.classLoader
            val __fragmentRequest : PaywallManagerFragmentRequest?
            if (bundle.containsKey("fragmentRequest")) {
                // The request type implements Parcelable, so this check passes and the value is
                // read with a plain get.
                if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)
                        || Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)
                ) {
                    __fragmentRequest = bundle.get("fragmentRequest") as PaywallManagerFragmentRequest?
                    if (__fragmentRequest == null) {
                        throw IllegalArgumentException(
                            "Argument \"fragmentRequest\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        PaywallManagerFragmentRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"fragmentRequest\" is missing and does not have an android:defaultValue"
                )
            }
            return PaywallManagerFragmentArgs(__fragmentRequest)
        }
    }
}
