/*
 * Turns the outcome of a billing subscription purchase flow into a PurchaseResult. process runs on
 * the IO dispatcher and switches on the flow result. For a completed purchase it picks the newest
 * purchase and acknowledges it, then builds a verify request from the purchase fields, the
 * caller's metadata and the current user id, and returns the first usable item from the
 * repository's verify flow. A failed acknowledge is reported to the optional listeners and does
 * not stop verification.
 */
package com.elvalia.payboxlib.controller.purchase.subs

import errors.ErrorListener
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.subs.repository.SubscriptionSourceResult
import com.elvalia.payboxlib.api.subs.repository.SubscriptionVerifyRequest
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeResult
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import com.elvalia.payboxlib.client.purchase.launcher.LauncherUtils
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFlowResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import logging.EventListener
import logging.LogMessage
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Both listeners are nullable, so when they are null an acknowledge failure is reported nowhere.
 */
internal class SubscriptionPurchaseProcessController(
    private val billingClientController: BillingClientController,
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoContractor: LauncherUtils,
    private val errorCallback: ErrorListener?,
    private val resultCallback: EventListener?
) {

    private suspend fun generateVerifyRequest(
        purchase: Purchase,
        metadata: ClientPurchaseRequestMetadata?
    ): SubscriptionVerifyRequest {
        // Suspends until the user id flow emits, and only its first value is used.
        val userId = EventBox.getUserIdFlow().first()
        val packageName = purchase.packageName
        // Only the first product id is sent, and this throws if the purchase lists no products.
        val productId = purchase.products.first()
        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId ?: ""
        val purchaseTime = purchase.purchaseTime
        // When metadata is null, every subDetail field is null, and the request is always tagged
        // with the PURCHASE caller type.
        return SubscriptionVerifyRequest(
            userId = userId,
            appId = packageName,
            subscriptionId = productId,
            purchaseToken = purchaseToken,
            orderId = orderId,
            purchaseTime = purchaseTime,
            subDetail = SubscriptionSubDetail(
                purchaseSource = metadata?.purchaseSource,
                sessionCount = metadata?.sessionCount,
                paywallID = metadata?.paywallID,
                filter = metadata?.filter
            ),
            abTest = LauncherUtils.toSubscriptionABTest(metadata),
            callerType = SubscriptionRepositoryVerifyCallerType.PURCHASE,
        )
    }

    private suspend fun sendAcknowledge(purchase: Purchase) {
        // Only AcknowledgeResult.Failed is acted on, and every other result is ignored.
        when (val result = billingClientController.sendAcknowledge(
            subscriptionAckSenderRequest = SubscriptionAckSenderRequest(purchase)
        )) {
            is AcknowledgeResult.Failed -> {
                // The same message is passed to both the error listener and the event log, so the
                // two reports match.
                val message = "Failed to send acknowledge of purchase: ${result.errorCode}"

                errorCallback?.onError(
                    error = Exception(message)
                )

                resultCallback?.write(
                    LogMessage.ErrorMessage(
                        message = message,
                        error = Exception(message)
                    )
                )
            }

            else -> {
                // no impl
            }
        }
    }

    private suspend fun sendVerifyRequest(request: SubscriptionVerifyRequest): PurchaseResult {
        val launchResultFlow = subscriptionRepository.verify(
            request = request
        ).mapNotNull {
            // A Failed source result still maps to SubsSuccess, carrying its stale subscription
            // data, while any other result becomes null and is skipped by mapNotNull.
            when (it) {
                is SubscriptionSourceResult.Failed -> {
                    PurchaseResult.Success.SubsSuccess(
                        subscriptionData = it.staleSubscriptionData
                    )
                }

                is SubscriptionSourceResult.Success -> {
                    PurchaseResult.Success.SubsSuccess(
                        subscriptionData = it.subscriptionData
                    )
                }

                else -> {
                    null
                }
            }
        }

        // Suspends until the first Failed or Success item arrives and ignores anything after it;
        // if the flow ends without one, first() throws NoSuchElementException.
        return launchResultFlow.first()
    }

    suspend fun process(
        request: ClientPurchaseRequest,
        purchaseResult: PurchaseFlowResult
    ): PurchaseResult {
        // Every branch, including the acknowledge and verify network calls, runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // The when is exhaustive over the PurchaseFlowResult cases shown, and each case maps
            // to one PurchaseResult.
            when (purchaseResult) {
                is PurchaseFlowResult.Purchased -> {
                    // Latest purchase by purchase time
                    val purchase = purchaseResult
                        .purchases
                        .maxByOrNull { it.purchaseTime }
                        ?: throw NoSuchElementException()

                    // Acknowledging comes before verifying, and a failure here is only reported.
                    // For example, with purchase times 1000 and 2000, the purchase at 2000 is
                    // acknowledged and then verified.
                    sendAcknowledge(purchase)

                    sendVerifyRequest(
                        generateVerifyRequest(
                            purchase = purchase,
                            metadata = request.metadata
                        )
                    )
                }

                is PurchaseFlowResult.Cancelled -> {
                    PurchaseResult.Idle()
                }

                is PurchaseFlowResult.Failed -> {
                    // The billing error code goes into the message of the returned Throwable,
                    // which is returned and not thrown.
                    PurchaseResult.Failed(
                        throwable = Throwable(
                            message = "Billing Purchase Failed: ${purchaseResult.errorCode}"
                        )
                    )
                }

                is PurchaseFlowResult.Pending -> {
                    // A pending purchase is neither acknowledged nor verified and is reported as
                    // still processing.
                    PurchaseResult.Processing
                }

                is PurchaseFlowResult.Idle -> {
                    // The flow's Idle case maps to Canceled, while Cancelled maps to Idle.
                    PurchaseResult.Canceled
                }
            }
        }
    }
}
