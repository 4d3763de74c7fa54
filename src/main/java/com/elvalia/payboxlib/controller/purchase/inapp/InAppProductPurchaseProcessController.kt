/*
 * Turns the outcome of a billing purchase flow into a PurchaseResult on the IO dispatcher. For a
 * completed purchase, the latest purchase becomes a verify request carrying the current EventBox
 * user id, and the result comes from the first matching emission of the repository's verify flow.
 * Other outcomes map straight to a result with no repository call.
 */
package com.elvalia.payboxlib.controller.purchase.inapp

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductCacheResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyRequest
import com.elvalia.payboxlib.client.purchase.launcher.LauncherUtils
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFlowResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import net.elvalia.analyticslib.eventbox.EventBox

internal class InAppProductPurchaseProcessController(
    private val inAppProductRepository: InAppProductRepository,
    private val userInfoProvider: LauncherUtils
) {

    /**
     * Suspends until a result is ready; for Purchased, that means waiting for the repository flow
     * to emit a Success or Failed cache result.
     */
    suspend fun process(purchaseFlowResult: PurchaseFlowResult): PurchaseResult =
        withContext(Dispatchers.IO) {
            with(purchaseFlowResult) {
                when (this) {
                    is PurchaseFlowResult.Idle -> PurchaseResult.Canceled
                    is PurchaseFlowResult.Cancelled -> PurchaseResult.Idle()
                    is PurchaseFlowResult.Failed -> PurchaseResult.Failed(
                        throwable = Throwable("Billing Purchase Failed: $errorCode")
                    )
                    is PurchaseFlowResult.Pending -> PurchaseResult.Processing
                    is PurchaseFlowResult.Purchased -> {
                        // Only the most recent purchase is verified
                        val purchase = this.purchases.maxBy { it.purchaseTime }
                        // maxBy throws NoSuchElementException on an empty purchases list; with
                        // purchase times 100 and 250, the one at 250 is verified.
                        val request = generateVerifyRequest(purchase)
                        sendVerifyRequest(request)
                    }
                }
            }
        }

    /**
     * Waits for the first user id the EventBox flow emits, and uses only the first product id;
     * products.first() throws on an empty list.
     */
    private suspend fun generateVerifyRequest(purchase: Purchase) =
        InAppProductRepositoryVerifyRequest(
            userId = EventBox.getUserIdFlow().first(),
            appId = purchase.packageName,
            productId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            callerType = InAppProductRepositoryVerifyCallerType.PURCHASE
        )

    private suspend fun sendVerifyRequest(request: InAppProductRepositoryVerifyRequest): PurchaseResult =
        inAppProductRepository
            .verify(request)
            .mapNotNull {
                // mapNotNull drops every other cache result, so first() keeps collecting until
                // Success or Failed arrives and throws NoSuchElementException if the flow
                // completes without either.
                when (it) {
                    is InAppProductCacheResult.Success -> PurchaseResult.Success.InAppSuccess(inAppProductData = it.inAppProductData)
                    is InAppProductCacheResult.Failed -> PurchaseResult.Success.InAppSuccess(inAppProductData = it.staleInAppProductData)
                    else -> null
                }
            }
            .first()
}
