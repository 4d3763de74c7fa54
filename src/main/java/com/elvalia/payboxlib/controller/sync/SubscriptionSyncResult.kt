/*
 * Outcome of one subscription sync: either the synced data, or the error together with the reason
 * category for the failure.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

internal sealed class SubscriptionSyncResult {

    data class Failed(
        val throwable: Throwable,
        val syncFailReason: SyncFailReason
    ) : SubscriptionSyncResult()

    data class Synced(
        val subscriptionData: SubscriptionData
    ) : SubscriptionSyncResult()
}
