/*
 * Sends a purchase to the verification endpoint and maps the HTTP response into an
 * InAppVerifyResult. The request's fields are packed positionally into InAppProductVerifyRequest,
 * and the response is then handled like the status lookup. A successful response with a body gives
 * Success, while an empty body or an unsuccessful call gives Failed with an IllegalStateException.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import purchase.InAppPurchaseApi

class InAppVerifyRemoteDataSource(private val inAppProductAPI: InAppPurchaseApi) {

    suspend fun verify(request: InAppVerifyRemoteDataSourceRequest): InAppVerifyResult {
        // Arguments are positional, so their order must match InAppProductVerifyRequest's
        // constructor; price, currency and country may be null.
        val response = inAppProductAPI.verifyPurchase(
            InAppProductVerifyRequest(
                request.userId,
                request.appId,
                request.productId,
                request.purchaseToken,
                request.price,
                request.currency,
                request.country
            )
        )

        return if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                InAppVerifyResult.Failed(IllegalStateException("Empty Body."))
            } else {

                val invoiceToken = body.data.invoice_token
                val transactionId = body.data.transaction_id
                val productId = body.data.product_id

                // If the body has no credit data, each count falls back to 0 rather than null.
                val creditsInUse = body.data.credit?.in_use ?: 0
                val creditsRemaining = body.data.credit?.remaining ?: 0
                val creditsInTotal = body.data.credit?.total ?: 0

                InAppVerifyResult.Success(
                    invoiceToken = invoiceToken,
                    transactionId = transactionId,
                    productId = productId,
                    creditsInUse = creditsInUse,
                    creditsRemaining = creditsRemaining,
                    creditsInTotal = creditsInTotal
                )
            }
        } else {
            // The error message is the raw HTTP status message, which can be empty.
            InAppVerifyResult.Failed(IllegalStateException(response.raw().message))
        }
    }
}
