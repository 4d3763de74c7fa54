/*
 * Maps PayBox's purchase data to EventBox user properties; the subscription call and the in-app
 * call set separate keys.
 */
package analytics

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * PayBox's user attributes: each stored subscription and in-app state goes to EventBox as user
 * properties.
 */
internal class Analytics {

    fun trackAttributes(subscriptionData: SubscriptionData) {
        // A missing product id is sent as an empty string rather than null, and
        // subscription_verified is true only for the Verified subtype.
        EventBox.setUserProperties(
            mapOf(
                "is_pro" to subscriptionData.isValidSubscription,
                "subscription_product_id" to (subscriptionData.productId ?: ""),
                "subscription_verified" to (subscriptionData is SubscriptionData.Verified)
            )
        )
    }

    fun trackAttributesInApp(inAppProductData: InAppProductData) {
        EventBox.setUserProperties(mapOf("in_app_product_id" to (inAppProductData.getProductId() ?: "")))
    }
}
