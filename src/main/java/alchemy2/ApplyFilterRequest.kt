/*
 * Gson request body for applying a filter to an image, with each nullable property mapped to a
 * snake_case JSON key through SerializedName.
 */
package alchemy2

import com.google.gson.annotations.SerializedName

data class ApplyFilterRequest(
    @SerializedName("app_id")
    val appId: String?,

    @SerializedName("app_platform")
    val appPlatform: String?,

    @SerializedName("correlation_id")
    val correlationId: String?,

    @SerializedName("invoice_token")
    val invoiceToken: String?,

    @SerializedName("operation_type")
    val operationType: String?,

    @SerializedName("filter_id")
    val filterId: String?,

    @SerializedName("image_id")
    val imageId: String?,
) {
    /**
     * The printed label is AlchemyApplyFilterAPIRequest, not the class name, so log searches must
     * use that label.
     */
    override fun toString(): String =
        "AlchemyApplyFilterAPIRequest(appId=$appId, appPlatform=$appPlatform, correlationId=$correlationId, " +
            "invoiceToken=$invoiceToken, operationType=$operationType, filterId=$filterId, imageId=$imageId)"
}
