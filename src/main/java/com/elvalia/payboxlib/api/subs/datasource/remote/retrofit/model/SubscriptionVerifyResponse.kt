package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Body of POST /subscriptions/google/v2/verify; statuses come by name (StatusType /
 * SubStatusType constant names).
 */
data class SubscriptionVerifyResponse(val data: Data?) {
    data class Data(
        val invoice_token: String?,
        val transaction_id: String?,
        val user_id: String?,
        val product_id: String?,
        val main_status_code: Float?,
        val status_name: String?,
        val sub_status_name: String?,
        val start_date: Long?,
        val end_date: Long?
    )
}
