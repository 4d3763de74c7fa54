/*
 * Gson model of the eraser response, whose fields sit under a top-level "data" object. Data
 * repeats the request's identifier keys and adds message and statusCode.
 */
package com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser.model

import com.google.gson.annotations.SerializedName

data class ApplyEraserAPIResult(
    @SerializedName("data") val data: Data,
) {
    /**
     * Gson fills fields by reflection, so a missing "message" key can still leave the non-null
     * message as null at runtime.
     */
    data class Data(
        @SerializedName("app_id") val appId: String?,
        @SerializedName("app_platform") val appPlatform: String?,
        @SerializedName("correlation_id") val correlationId: String?,
        @SerializedName("invoice_token") val invoiceToken: String?,
        @SerializedName("operation_type") val operationType: String?,
        @SerializedName("image_id") val imageId: String?,
        @SerializedName("message") val message: String,
        @SerializedName("status_code") val statusCode: Int?,
    )
}
