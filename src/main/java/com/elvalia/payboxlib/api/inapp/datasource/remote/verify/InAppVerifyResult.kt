/*
 * Outcome of a verification call: Success holds nullable identifiers and credit counts, and Failed
 * holds the error that stopped it.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

sealed class InAppVerifyResult {
    data class Success(
        val invoiceToken: String?,
        val transactionId: String?,
        val productId: String?,
        val creditsInUse: Int,
        val creditsRemaining: Int,
        val creditsInTotal: Int
    ) : InAppVerifyResult()

    data class Failed(val throwable: Throwable) : InAppVerifyResult()
}
