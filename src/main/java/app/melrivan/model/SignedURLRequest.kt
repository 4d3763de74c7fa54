/*
 * Request body for a signed URL, written by Gson under snake_case keys; file key, app id, platform
 * and operation type are required, while invoice token and user id may be null.
 */
package app.melrivan.model

import com.google.gson.annotations.SerializedName

class SignedURLRequest(
    @SerializedName("file_key") private val fileKey: String,
    @SerializedName("app_id") private val appId: String,
    @SerializedName("app_platform") private val appPlatform: String,
    @SerializedName("operation_type") private val operationType: String,
    @SerializedName("invoice_token") private val invoiceToken: String?,
    @SerializedName("user_id") private val userId: String?,
)
