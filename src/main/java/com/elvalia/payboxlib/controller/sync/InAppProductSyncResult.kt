/*
 * Outcome of one in-app product sync: either the synced data, or the error together with the
 * reason category for the failure.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

internal sealed class InAppProductSyncResult {

    data class Failed(
        val throwable: Throwable,
        val syncFailReason: SyncFailReason
    ) : InAppProductSyncResult()

    data class Synced(
        val inAppProductData: InAppProductData
    ) : InAppProductSyncResult()
}
