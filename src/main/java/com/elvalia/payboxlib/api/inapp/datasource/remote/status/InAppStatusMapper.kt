/*
 * Turns a status lookup result into local product data: a failure becomes an empty product record,
 * and a success becomes a verified record carrying its invoice, transaction, product and credit
 * values.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductDataItem
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

fun InAppStatusResult.toProductData(): InAppProductData {
    return when (this) {
        is InAppStatusResult.Failed -> {
            InAppProductData.createEmpty()
        }

        is InAppStatusResult.Success -> {
            // Only creditsInTotal changes name here, becoming creditsTotal; all other fields keep
            // their names.
            InAppProductData.Verified(
                InAppProductDataItem(
                    invoiceToken = invoiceToken,
                    transactionId = transactionId,
                    productId = productId,
                    creditsInUse = creditsInUse,
                    creditsRemaining = creditsRemaining,
                    creditsTotal = creditsInTotal
                )
            )
        }
    }
}
