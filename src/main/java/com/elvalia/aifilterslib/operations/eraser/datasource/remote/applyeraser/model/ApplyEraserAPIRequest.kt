/*
 * Gson request body for the eraser call. SerializedName maps each camelCase property to its
 * snake_case JSON key, and every field is nullable, so the caller decides which values to fill.
 */
package com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser.model

import com.google.gson.annotations.SerializedName

data class ApplyEraserAPIRequest(
    @SerializedName("app_id") val appId: String?,
    @SerializedName("app_platform") val appPlatform: String?,
    @SerializedName("correlation_id") val correlationId: String?,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("invoice_token") val invoiceToken: String?,
    @SerializedName("operation_type") val operationType: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("mask") val mask: String?,
)
