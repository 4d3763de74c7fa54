/*
 * Gson response shape: one "data" object with the same keys as ApplyFilterAPIRequest plus message
 * and status_code.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a body without "data" can leave this non-null property null.
 */
data class ApplyFilterAPIResult(
    @SerializedName("data")
    val data: Data
) {
    /**
     * Only message is declared non-null; every other field, statusCode included, may be absent.
     */
    data class Data(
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
        @SerializedName("face_id")
        val faceId: String?,
        @SerializedName("filter_id")
        val filterId: String?,
        @SerializedName("image_id")
        val imageId: String?,
        @SerializedName("message")
        val message: String,
        @SerializedName("status_code")
        val statusCode: Int?
    )
}
