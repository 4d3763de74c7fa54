/*
 * Gson response model for the filter call: one "data" object that repeats the request fields and
 * adds message and status_code.
 */
package alchemy2

import com.google.gson.annotations.SerializedName

data class ApplyFilterResult(
    @SerializedName("data")
    var data: Data
) {
    /**
     * Uses the label AlchemyApplyFilterAPIResult and delegates to Data's generated toString.
     */
    override fun toString(): String = "AlchemyApplyFilterAPIResult(data=$data)"

    /**
     * Among these fields, message alone is declared non-null; statusCode is a nullable Int.
     */
    data class Data(
        @SerializedName("app_id")
        var appId: String?,
        @SerializedName("app_platform")
        var appPlatform: String?,
        @SerializedName("correlation_id")
        var correlationId: String?,
        @SerializedName("invoice_token")
        var invoiceToken: String?,
        @SerializedName("operation_type")
        var operationType: String?,
        @SerializedName("filter_id")
        var filterId: String?,
        @SerializedName("image_id")
        var imageId: String?,
        @SerializedName("message")
        var message: String,
        @SerializedName("status_code")
        var statusCode: Int?,
    )
}
