/*
 * Reconciles the locally stored in-app product with the purchases Google Play reports and with the
 * backend. sync() fetches current in-app purchases and picks the newest one. A token already
 * verified locally gets a backend status check; an unverified one is sent for verification. With
 * no purchases, a stored invoice token still triggers a status check, and otherwise local data is
 * cleared. Each backend flow is reduced to its first success or failure, and outcomes are logged
 * through the optional event listener.
 */
package com.elvalia.payboxlib.controller.sync

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.repository.InAppProductCacheResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductDataResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyRequest
import com.elvalia.payboxlib.api.inapp.repository.PurchaseVerifyRequest
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.history.PurchaseHistoryResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.LauncherUtils
import appcontext.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import logging.EventListener
import logging.LogMessage
import net.elvalia.analyticslib.eventbox.EventBox

internal class InAppProductSyncController(
    private val billingClientController: BillingClientController,
    private val inAppProductRepository: InAppProductRepository,
    private val userInfoProvider: LauncherUtils,
    private val appInfoProvider: AppContextHolder,
    private val eventListener: EventListener?
) {

    /**
     * Builds a verify request tagged as a SYNC call. It suspends until the user-id flow emits its
     * first value, and it sends only the first product id of the purchase.
     */
    private suspend fun generateVerifyRequest(purchase: Purchase): InAppProductRepositoryVerifyRequest {
        return InAppProductRepositoryVerifyRequest(
            userId = EventBox.getUserIdFlow().first(),
            appId = purchase.packageName,
            productId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            callerType = InAppProductRepositoryVerifyCallerType.SYNC
        )
    }

    /**
     * When no listener was supplied, messages are dropped without error.
     */
    private fun reportEvent(message: LogMessage) {
        eventListener?.write(message)
    }

    /**
     * Checks the backend status of the stored invoice token. The request carries this app's
     * package name taken from the app context. It is called by sync() and can also be called
     * directly.
     */
    suspend fun sendStatusRequest(): InAppProductSyncResult {

        // Takes one snapshot of local data; first() suspends until the local source emits.
        val localData = inAppProductRepository.localDataSource.getData().first()
        val purchaseToken = localData.getInvoiceToken()

        // Without a stored token there is nothing to check, so local product data is cleared and
        // an ILLEGAL_STATE_ERROR failure is returned without contacting the backend.
        if (purchaseToken == null) {
            inAppProductRepository.clearInAppProduct()
            return InAppProductSyncResult.Failed(
                Exception("checkStatus: Purchase token is empty"),
                SyncFailReason.ILLEGAL_STATE_ERROR
            )
        } else {
            return inAppProductRepository.status(
                purchaseVerifyRequest = PurchaseVerifyRequest(
                    purchaseToken,
                    appInfoProvider.context.packageName
                )
            ).mapNotNull { dataResult ->
                when (dataResult) {
                    is InAppProductDataResult.Failed -> {
                        reportEvent(
                            LogMessage.ErrorMessage(
                                message = "In App Product: Sync failed.",
                                error = dataResult.throwable
                            )
                        )
                        // Any failure reported by the repository maps to BACKEND_SERVICE_ERROR,
                        // keeping its throwable.
                        InAppProductSyncResult.Failed(
                            throwable = dataResult.throwable,
                            syncFailReason = SyncFailReason.BACKEND_SERVICE_ERROR
                        )
                    }
                    is InAppProductDataResult.Success -> {
                        reportEvent(
                            LogMessage.InfoMessage("In App Product: Sync success.")
                        )
                        // The synced result carries the product data returned for the status
                        // check.
                        InAppProductSyncResult.Synced(
                            inAppProductData = dataResult.inAppProductData
                        )
                    }
                    else -> {
                        // Any other result kind is dropped by mapNotNull, so the first() below
                        // returns the first success or failure the status flow emits; if the flow
                        // ends without one, first() throws NoSuchElementException.
                        null
                    }
                }
            }.first()
        }
    }

    /**
     * Same reduction as the status check, but over the verify flow, whose results are cache
     * results.
     */
    private suspend fun sendVerifyRequest(
        purchase: Purchase
    ): InAppProductSyncResult {
        return inAppProductRepository.verify(
            inAppProductRepositoryVerifyRequest = generateVerifyRequest(
                purchase = purchase
            )
        ).mapNotNull { cacheResult ->
            when (cacheResult) {
                is InAppProductCacheResult.Failed -> {
                    reportEvent(
                        LogMessage.ErrorMessage(
                            message = "In App Product: Sync failed.",
                            error = cacheResult.throwable
                        )
                    )
                    InAppProductSyncResult.Failed(
                        throwable = cacheResult.throwable,
                        syncFailReason = SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }
                is InAppProductCacheResult.Success -> {
                    reportEvent(
                        LogMessage.InfoMessage("In App Product: Sync success.")
                    )
                    InAppProductSyncResult.Synced(
                        inAppProductData = cacheResult.inAppProductData
                    )
                }
                else -> {
                    // Other cache results are dropped, so first() waits for the first success or
                    // failure.
                    null
                }
            }
        }.first()
    }

    /**
     * Billing errors collapse into an empty list, so callers cannot tell an error apart from an
     * empty history.
     */
    suspend fun getPurchaseHistoryList(): List<PurchaseHistoryRecord> {
        return when (val purchaseHistoryResult =
            billingClientController.history(ProductType.IN_APP)) {
            is PurchaseHistoryResult.Error -> {
                emptyList()
            }
            is PurchaseHistoryResult.Success -> {
                purchaseHistoryResult.history
            }
        }
    }

    /**
     * Entry point for a full reconciliation; each branch below returns exactly one result.
     */
    suspend fun sync(): InAppProductSyncResult {
        reportEvent(LogMessage.InfoMessage("In App Product: Sync Started."))
        when (
            val purchaseResult = billingClientController.purchases(
                type = ProductType.IN_APP
            )
        ) {
            is PurchaseResult.Failure -> {
                reportEvent(
                    LogMessage.ErrorMessage(
                        message = "In App Product: Sync failed.",
                        error = purchaseResult.throwable
                    )
                )
                // A billing client failure stops the sync before any repository call, with
                // BILLING_CLIENT_ERROR.
                return InAppProductSyncResult.Failed(
                    throwable = purchaseResult.throwable,
                    syncFailReason = SyncFailReason.BILLING_CLIENT_ERROR
                )
            }
            is PurchaseResult.Success -> {
                // Only the newest purchase is synced. For example, purchases at times 1000 and
                // 2000 yield the one at 2000, and the other is ignored. With equal times,
                // maxByOrNull keeps the first one found.
                val lastPurchase = purchaseResult.purchases.maxByOrNull {
                    it.purchaseTime
                }
                // Null only when Play returned no in-app purchases at all.
                if (lastPurchase == null) {
                    reportEvent(LogMessage.InfoMessage("In App Product: Syncing, product list is empty."))
                    val localData = inAppProductRepository.localDataSource.getData().first()
                    // A stored token with no matching Play purchase is left to the backend status
                    // check to resolve, rather than being cleared locally.
                    if (localData.getInvoiceToken() != null) {
                        reportEvent(LogMessage.InfoMessage("In App Product: Syncing, Checking status with verified token."))
                        return sendStatusRequest()
                    } else {
                        reportEvent(LogMessage.InfoMessage("In App Product: Sync success, clearing local data."))
                        inAppProductRepository.clearInAppProduct()
                        // An empty product counts as a successful sync, not a failure.
                        return InAppProductSyncResult.Synced(InAppProductData.createEmpty())
                    }
                } else {
                    reportEvent(LogMessage.InfoMessage("In App Product: Syncing, has unconsumed purchase"))

                    val isVerifiedBeforeInLocalDataSource =
                        inAppProductRepository.localDataSource.isInAppProductVerified(
                            lastPurchase.purchaseToken
                        )
                    // A token verified before skips re-verification and only has its status
                    // checked, which reads the stored invoice token rather than lastPurchase's
                    // token.
                    if (isVerifiedBeforeInLocalDataSource) {
                        reportEvent(LogMessage.InfoMessage("In App Product: Syncing, already verified, checking status."))
                        return sendStatusRequest()
                    } else {
                        reportEvent(LogMessage.InfoMessage("In App Product: Syncing, verifying.."))
                        // An unverified newest purchase is sent to the repository for verification
                        // with its own token.
                        return sendVerifyRequest(
                            purchase = lastPurchase
                        )
                    }
                }
            }
        }
    }
}
