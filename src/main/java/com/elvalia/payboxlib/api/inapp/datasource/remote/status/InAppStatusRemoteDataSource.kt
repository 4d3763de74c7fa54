/*
 * Asks the purchase API for the status of one purchase and turns the HTTP response into an
 * InAppStatusResult. The request's token, platform and app id go straight into getPurchaseStatus.
 * A successful response with a body yields Success, while an empty body or an unsuccessful
 * response yields Failed holding an IllegalStateException.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

import purchase.InAppPurchaseApi

class InAppStatusRemoteDataSource(private val inAppProductAPI: InAppPurchaseApi) {

    suspend fun status(request: InAppStatusRemoteDataSourceRequest): InAppStatusResult {
        val response = inAppProductAPI.getPurchaseStatus(
            request.purchaseToken,
            request.appPlatform,
            request.appId
        )

        return if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                InAppStatusResult.Failed(IllegalStateException("Empty Body."))
            } else {
                val invoiceToken = body.data.invoice_token
                val transactionId = body.data.transaction_id
                val productId = body.data.product_id

                // A missing credit block reports each of the three counts as 0, so Success never
                // holds null counts.
                val creditsInUse = body.data.credit?.in_use ?: 0
                val creditsRemaining = body.data.credit?.remaining ?: 0
                val creditsInTotal = body.data.credit?.total ?: 0

                InAppStatusResult.Success(
                    invoiceToken = invoiceToken,
                    transactionId = transactionId,
                    productId = productId,
                    creditsInUse = creditsInUse,
                    creditsRemaining = creditsRemaining,
                    creditsInTotal = creditsInTotal
                )
            }
        } else {
            // For a non-2xx reply, the exception message is the raw HTTP status message, which can
            // be empty.
            InAppStatusResult.Failed(IllegalStateException(response.raw().message))
        }
    }
}
