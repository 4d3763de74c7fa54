/*
 * Restores subscriptions by syncing with the billing client and publishes Restored, carrying
 * whether a valid subscription came back.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.SyncType

internal suspend fun ReminderPaywallViewModel.restoreSubscription() {
    // Idle marks the restore as in progress while the sync runs.
    _productListState.value = ReminderPaywallState.Loading.INSTANCE

    val syncResult = PayBoxInstance.sync(SyncType.SUBS)

    val newState = when (syncResult) {
        is SyncResult.SyncSuccess -> {
            val isValid = syncResult.subscriptionData.isValidSubscription()
            ReminderPaywallState.Restored(isValid)
        }

        is SyncResult.SyncFailed -> {
            // A failed sync is reported as a restore with no valid subscription, not as an error.
            ReminderPaywallState.Restored(false)
        }
    }

    _productListState.value = newState
}
