/*
 * Turns a sync result into PlayBillingState.Other, with the premium flag false on failure and
 * otherwise following the subscription's validity.
 */
package paystate

import com.elvalia.payboxlib.SyncResult

fun SyncResult.toPurchaseResult() = when (this) {
    is SyncResult.SyncFailed -> {
        PlayBillingState.Other(
            isProPremium = false
        )
    }

    is SyncResult.SyncSuccess -> {
        PlayBillingState.Other(
            isProPremium = this.subscriptionData.isValidSubscription
        )
    }
}
