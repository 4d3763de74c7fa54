package app.filters.signedurl

import com.google.gson.annotations.SerializedName

/**
 * Field names in the wire payload come from the SerializedName annotations; invoiceToken alone may be null.
 */
data class AlchemyFiltersSignedURLRequest(
    @SerializedName("file_key") val fileKey: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("app_platform") val appPlatform: String,
    @SerializedName("operation_type") val operationType: String,
    @SerializedName("invoice_token") val invoiceToken: String?,
)
