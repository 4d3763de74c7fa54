package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Where the purchase was made: source, session count, paywall and filter.
 */
data class SubscriptionSubDetail(
    val purchaseSource: String?,
    val sessionCount: Int?,
    val paywallID: String?,
    val filter: String?
)
