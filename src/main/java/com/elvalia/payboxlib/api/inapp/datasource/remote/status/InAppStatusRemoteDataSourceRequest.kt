/*
 * Holds the three values passed, in this order, to the purchase status call.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

data class InAppStatusRemoteDataSourceRequest(
    val purchaseToken: String,
    val appPlatform: String,
    val appId: String
)
