/*
 * Carries the purchase details sent for verification; price, currency and country are optional and
 * may be null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

data class InAppVerifyRemoteDataSourceRequest(
    val userId: String,
    val appId: String,
    val productId: String,
    val purchaseToken: String,
    val price: Double?,
    val currency: String?,
    val country: String?
)
