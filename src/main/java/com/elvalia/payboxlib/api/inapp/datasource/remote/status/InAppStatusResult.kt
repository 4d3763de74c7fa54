/*
 * Outcome of a status lookup: Success holds nullable identifiers and credit counts, with the
 * counts defaulted to 0 by the data source; Failed holds the error.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

sealed class InAppStatusResult {
    data class Success(
        val invoiceToken: String?,
        val transactionId: String?,
        val productId: String?,
        val creditsInUse: Int,
        val creditsRemaining: Int,
        val creditsInTotal: Int
    ) : InAppStatusResult()

    data class Failed(val throwable: Throwable) : InAppStatusResult()
}
