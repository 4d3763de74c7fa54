package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any of them may be left out of the request; each JSON key is set by
 * SerializedName.
 */
data class ApplyFilterAPIRequest(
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
    val imageId: String?
)
