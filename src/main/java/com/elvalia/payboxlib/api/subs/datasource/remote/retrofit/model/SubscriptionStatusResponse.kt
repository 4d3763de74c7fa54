/*
 * Data holds the subscription state for one user and product. status and sub_status arrive as
 * code-and-name objects, unlike the plain names of the verify response.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Body of GET /subscriptions/status; property names are the JSON keys.
 */
data class SubscriptionStatusResponse(val data: Data?) {
    data class Data(
        val user_id: String?,
        val invoice_token: String?,
        val transaction_id: String?,
        val product_id: String?,
        val main_status_code: Float?,
        val status: SubscriptionStatus?,
        val sub_status: SubscriptionStatus?,
        val start_date: Long?,
        val end_date: Long?
    )
}
