/*
 * Bundles the identifiers needed to verify one purchase, plus the caller type that analytics
 * reports.
 */
package com.elvalia.payboxlib.api.inapp.repository

data class InAppProductRepositoryVerifyRequest(
    val userId: String,
    val appId: String,
    val productId: String,
    val purchaseToken: String,
    val callerType: InAppProductRepositoryVerifyCallerType
)
