/*
 * Turns the outcomes of subscription and in-app product syncs into one SyncResult. Each method
 * calls sync on the controllers it is given, and each call returns either Failed or Synced.
 * syncAll runs the subscription sync and then the in-app sync, one after the other. The
 * single-side methods run only their own controller and fill the other slot of SyncSuccess with
 * empty data.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Syncs saved purchase data with the backend.
 */

internal class SyncController {

    /**
     * The in-app sync still runs when the subscription sync has failed, so both controllers are
     * always called.
     */
    suspend fun syncAll(
        inAppProductSyncController: InAppProductSyncController,
        subscriptionSyncController: SubscriptionSyncController
    ): SyncResult {
        val subscriptionSyncResult = subscriptionSyncController.sync()
        val throwable: Throwable? = (subscriptionSyncResult as? SubscriptionSyncResult.Failed)?.throwable
        val syncFailReason: SyncFailReason? = (subscriptionSyncResult as? SubscriptionSyncResult.Failed)?.syncFailReason

        // Empty data only satisfies the non-null type here; after a failure this value is never
        // returned, because SyncFailed is returned below.
        val inAppProductData: SubscriptionData = when (subscriptionSyncResult) {
            is SubscriptionSyncResult.Failed -> {
                SubscriptionData.createEmpty()
            }
            is SubscriptionSyncResult.Synced -> {
                subscriptionSyncResult.subscriptionData
            }
        }

        val inAppProductSyncResult = inAppProductSyncController.sync()
        val throwableForInApp: Throwable? = (inAppProductSyncResult as? InAppProductSyncResult.Failed)?.throwable
        val syncFailReasonForInApp: SyncFailReason? = (inAppProductSyncResult as? InAppProductSyncResult.Failed)?.syncFailReason

        val subscriptionData: InAppProductData = when (inAppProductSyncResult) {
            is InAppProductSyncResult.Failed -> {
                InAppProductData.createEmpty()
            }
            is InAppProductSyncResult.Synced -> {
                inAppProductSyncResult.inAppProductData
            }
        }

        // One failure fails the whole call and drops any synced data; if both failed, the
        // subscription error and reason are reported. Example: subscription Synced and in-app
        // Failed(e, BACKEND_SERVICE_ERROR) gives SyncFailed(e, BACKEND_SERVICE_ERROR).
        return if (throwable != null || throwableForInApp != null) {
            SyncResult.SyncFailed(
                throwable ?: throwableForInApp ?: Throwable(),
                syncFailReason ?: syncFailReasonForInApp ?: SyncFailReason.ILLEGAL_STATE_ERROR
            )
        } else {
            // Subscription data goes first and in-app data second, the same order the two methods
            // below use.
            SyncResult.SyncSuccess(
                inAppProductData,
                subscriptionData
            )
        }
    }

    /**
     * A failure is passed through with its own throwable and reason.
     */
    suspend fun syncInAppProduct(inAppProductSyncController: InAppProductSyncController): SyncResult {
        val inAppProductSyncResult = inAppProductSyncController.sync()

        return when (inAppProductSyncResult) {
            is InAppProductSyncResult.Failed -> {
                SyncResult.SyncFailed(inAppProductSyncResult.throwable, inAppProductSyncResult.syncFailReason)
            }
            is InAppProductSyncResult.Synced -> {
                SyncResult.SyncSuccess(SubscriptionData.createEmpty(), inAppProductSyncResult.inAppProductData)
            }
        }
    }

    /**
     * Works like syncInAppProduct, but puts empty in-app data in the result on success.
     */
    suspend fun syncSubscription(subscriptionSyncController: SubscriptionSyncController): SyncResult {
        val subscriptionSyncResult = subscriptionSyncController.sync()

        return when (subscriptionSyncResult) {
            is SubscriptionSyncResult.Failed -> {
                SyncResult.SyncFailed(subscriptionSyncResult.throwable, subscriptionSyncResult.syncFailReason)
            }
            is SubscriptionSyncResult.Synced -> {
                SyncResult.SyncSuccess(subscriptionSyncResult.subscriptionData, InAppProductData.createEmpty())
            }
        }
    }
}
