/*
 * Reconciles the locally stored subscription with the newest subscription purchase reported by the
 * billing client. sync() fetches purchases, picks the one with the latest purchase time, and then
 * takes one of three paths. With no purchase it clears stored data. A token the repository already
 * knows gets a status request. An unknown token is acknowledged and then verified with the
 * backend. Progress and errors go to the optional status listener, and acknowledge failures also
 * go to the error callback.
 */
package com.elvalia.payboxlib.controller.sync

import appcontext.AppContextHolder
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.SubscriptionDataResult
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryStatusRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.subs.repository.SubscriptionSourceResult
import com.elvalia.payboxlib.api.subs.repository.SubscriptionVerifyRequest
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeResult
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.LauncherUtils
import errors.ErrorListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import logging.EventListener
import logging.LogMessage
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Holds no mutable state of its own; each sync() call reads fresh purchases and repository state,
 * so repeated calls are independent.
 */
internal class SubscriptionSyncController(
    private val billingClientController: BillingClientController,
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoProvider: LauncherUtils,
    private val appInfoProvider: AppContextHolder,
    private val statusListener: EventListener?,
    private val errorCallback: ErrorListener?
) {

    /**
     * Returns Failed with BILLING_CLIENT_ERROR when purchases cannot be fetched. Returns Synced
     * with empty data when there are no purchases. Otherwise it returns whatever the status or
     * verify path produces.
     */
    suspend fun sync(): SubscriptionSyncResult {
        notifyStatus(LogMessage.InfoMessage("Sync started."))

        val purchaseResult =
            billingClientController.purchases(type = ProductType.SUBSCRIPTION)

        if (purchaseResult is PurchaseResult.Failure) {
            notifyStatus(
                LogMessage.ErrorMessage(
                    "Billing product fetch failed.",
                    purchaseResult.throwable
                )
            )

            return SubscriptionSyncResult.Failed(
                throwable = purchaseResult.throwable,
                syncFailReason = SyncFailReason.BILLING_CLIENT_ERROR
            )
        }
        // Any result that is not Failure is treated as Success here.
        val purchaseList = (purchaseResult as PurchaseResult.Success).purchases

        // Only one purchase is synced. With purchase times 100 and 250, the 250 purchase is
        // chosen. On a tie, maxByOrNull keeps the first one in list order.
        val lastSubscription = purchaseList.maxByOrNull { it.purchaseTime }

        // An empty billing list means the user holds no subscription. Stored subscriptions are
        // cleared so the local state matches that.
        if (lastSubscription == null) {
            notifyStatus(LogMessage.InfoMessage("Synced Success. Billing purchase list is empty."))
            // try to clear all subscription data.
            subscriptionRepository.clearSubscriptions()

            return SubscriptionSyncResult.Synced(SubscriptionData.createEmpty())
        }

        val lastPurToken = lastSubscription.purchaseToken

        // A token already in the repository only needs a status refresh. A new token is
        // acknowledged first, but verification runs even if acknowledging failed.
        if (subscriptionRepository.doesSubscriptionExist(lastPurToken)) {
            // status
            return sendStatusRequest(lastSubscription)
        } else {
            // verify
            sendAcknowledge(lastSubscription)
            return sendVerifyRequest(lastSubscription)
        }
    }

    private suspend fun sendStatusRequest(purchase: Purchase): SubscriptionSyncResult {
        val subscriptionStatusRequest =
            SubscriptionRepositoryStatusRequest(purchaseToken = purchase.purchaseToken)

        // mapNotNull drops repository results that are neither Success nor Failed. first() then
        // suspends until the first Success or Failed arrives and stops collecting after it.
        return subscriptionRepository.status(
            request = subscriptionStatusRequest
        ).mapNotNull { result ->
            when (result) {
                is SubscriptionDataResult.Success -> {
                    notifyStatus(LogMessage.InfoMessage("Sync Success."))
                    SubscriptionSyncResult.Synced(subscriptionData = result.subscriptionData)
                }

                is SubscriptionDataResult.Failed -> {
                    notifyStatus(LogMessage.ErrorMessage("Sync Failed.", result.throwable))
                    SubscriptionSyncResult.Failed(
                        result.throwable,
                        SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }

                else -> null
            }
        }.first()
    }

    /**
     * Same pattern as sendStatusRequest, but over the verify flow. Backend failures map to
     * BACKEND_SERVICE_ERROR.
     */
    private suspend fun sendVerifyRequest(purchase: Purchase): SubscriptionSyncResult {
        val subscriptionVerifyRequest = generateVerifyRequest(purchase = purchase)

        return subscriptionRepository.verify(
            subscriptionVerifyRequest
        ).mapNotNull { result ->
            when (result) {
                is SubscriptionSourceResult.Success -> {
                    notifyStatus(LogMessage.InfoMessage("Sync Success."))
                    SubscriptionSyncResult.Synced(subscriptionData = result.subscriptionData)
                }

                is SubscriptionSourceResult.Failed -> {
                    notifyStatus(LogMessage.ErrorMessage("Sync Failed.", result.throwable))
                    SubscriptionSyncResult.Failed(
                        result.throwable,
                        SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }

                else -> null
            }
        }.first()
    }

    /**
     * Metadata comes from the purchase request last held by the billing controller's purchase
     * listener. When there is none, the source, session count, paywall, filter and A/B fields are
     * built from null.
     */
    private suspend fun generateVerifyRequest(purchase: Purchase): SubscriptionVerifyRequest {
        val latestRequest =
            (billingClientController.purchaseListener.result as ClientPurchaseRequest?)?.metadata

        // Suspends until the user id flow emits at least one value.
        val userId = EventBox.getUserIdFlow().first()
        val packageName = appInfoProvider.context.packageName
        // Throws NoSuchElementException if the purchase lists no products.
        val subscriptionId = purchase.products.first()
        val purToken = purchase.purchaseToken
        // A missing order id is sent as an empty string rather than null.
        val orderId = purchase.orderId ?: ""
        val purTime = purchase.purchaseTime
        val mmpInfo = latestRequest?.mmpID

        val subDetail = SubscriptionSubDetail(
            purchaseSource = latestRequest?.purchaseSource,
            sessionCount = latestRequest?.sessionCount,
            paywallID = latestRequest?.paywallID,
            filter = latestRequest?.filter
        )

        val abTest = LauncherUtils.toSubscriptionABTest(latestRequest)

        return SubscriptionVerifyRequest(
            userId = userId,
            appId = packageName,
            subscriptionId = subscriptionId,
            purchaseToken = purToken,
            orderId = orderId,
            purchaseTime = purTime,
            subDetail = subDetail,
            abTest = abTest,
            callerType = SubscriptionRepositoryVerifyCallerType.SYNC
        )
    }

    /**
     * Failure is reported but not thrown, so the caller always continues on to verification.
     */
    private suspend fun sendAcknowledge(purchase: Purchase) {
        val acknowledgeResult = billingClientController.sendAcknowledge(
            SubscriptionAckSenderRequest(
                purchase = purchase
            )
        )

        if (acknowledgeResult is AcknowledgeResult.Failed) {
            val errorMessage =
                "Failed to send acknowledge of purchase: ${acknowledgeResult.errorCode}"

            // The same message goes to the error callback and, below, to the status log.
            errorCallback?.onError(Exception(errorMessage))
            notifyStatus(LogMessage.ErrorMessage(errorMessage, Exception(errorMessage)))
        }
    }

    /**
     * Does nothing when no status listener was supplied.
     */
    private fun notifyStatus(message: LogMessage) = statusListener?.write(message)

}
