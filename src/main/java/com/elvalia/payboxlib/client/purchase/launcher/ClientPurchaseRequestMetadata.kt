/*
 * Every field is nullable and defaults to null, so callers set only the values they know.
 */
package com.elvalia.payboxlib.client.purchase.launcher

data class ClientPurchaseRequestMetadata(
    val mmpID: String? = null,
    val purchaseSource: String? = null,
    val sessionCount: Int? = null,
    val paywallID: String? = null,
    val testID: String? = null,
    val testGroupID: String? = null,
    val filter: String? = null,
    val surveyData: String? = null
)
