/*
 * Outcome of a sync: a failure with its cause and reason, or a success with subscription and
 * in-app data.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.controller.sync.SyncFailReason

sealed class SyncResult {

    /**
     * throwable and failReason are plain constructor parameters, not properties, as is
     * inAppProductData below.
     */
    class SyncFailed(throwable: Throwable, failReason: SyncFailReason) :
        SyncResult()

    class SyncSuccess(
        val subscriptionData: SubscriptionData,
        inAppProductData: InAppProductData
    ) : SyncResult()
}
