/*
 * JSON-serializable record of one purchase, with every field nullable: its tokens, product id and
 * credit counts.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

@Serializable
data class InAppProductDataItem(
    val invoiceToken: String?,
    val transactionId: String?,
    val productId: String?,
    val creditsInUse: Int?,
    val creditsRemaining: Int?,
    val creditsTotal: Int?,
)
