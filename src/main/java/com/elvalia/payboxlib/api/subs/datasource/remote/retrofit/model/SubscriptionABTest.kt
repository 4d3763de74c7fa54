package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * The A/B test the purchase was made in; property names are the JSON keys.
 */
data class SubscriptionABTest(
    val test_id: String?,
    val test_group_id: String?
)
