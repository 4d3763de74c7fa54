/*
 * Carries the two values that the subscription status request is sent with.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

data class SubsStatusRemoteDataSourceRequest(
    val invoiceToken: String,
    val appPlatform: String
)
