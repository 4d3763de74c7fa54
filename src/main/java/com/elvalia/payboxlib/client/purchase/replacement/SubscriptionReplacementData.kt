/*
 * Describes the outcome of deciding whether a new subscription purchase replaces an existing one:
 * either the old purchase token with a replacement mode, or a reason for not replacing.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.android.billingclient.api.BillingFlowParams

sealed class SubscriptionReplacementData {

    data class Replace(
        val oldToken: String,
        // Billing replacement mode 5 (charge full price)
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode val replacementMode: Int = 5
    ) : SubscriptionReplacementData()

    data class DoNotReplace(
        val reason: Reason,
    ) : SubscriptionReplacementData() {

        /**
         * Each reason matches one of the three DoNotReplace returns in
         * SubscriptionReplacementDataProvider.getReplacementData.
         */
        enum class Reason {
            UNSUPPORTED_PURCHASE_TYPE,
            NO_SUBSCRIPTION_FOUND,
            BILLING_CLIENT_ERROR
        }
    }
}
