package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any of them may be left out of the request; each JSON key is set by
 * b_2.
 */
data class ApplyFilterAPIRequest(
    @b_2("app_id")
    val appId: String?,
    @b_2("app_platform")
    val appPlatform: String?,
    @b_2("correlation_id")
    val correlationId: String?,
    @b_2("invoice_token")
    val invoiceToken: String?,
    @b_2("operation_type")
    val operationType: String?,
    @b_2("face_id")
    val faceId: String?,
    @b_2("filter_id")
    val filterId: String?,
    @b_2("image_id")
    val imageId: String?
)
