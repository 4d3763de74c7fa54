package app.melrivan.model

import ac.b_2

/**
 * invoiceToken and userId may be null; the other four fields must be non-null strings.
 */
class SignedURLRequest(
    @b_2("file_key") private val fileKey: String,
    @b_2("app_id") private val appId: String,
    @b_2("app_platform") private val appPlatform: String,
    @b_2("operation_type") private val operationType: String,
    @b_2("invoice_token") private val invoiceToken: String?,
    @b_2("user_id") private val userId: String?,
)
