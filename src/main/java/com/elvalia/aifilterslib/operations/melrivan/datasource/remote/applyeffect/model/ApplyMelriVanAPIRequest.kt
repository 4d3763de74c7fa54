/*
 * Request body for the apply-effect call, serialized by Gson under the snake_case keys in the
 * annotations rather than the Kotlin property names.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect.model

import com.google.gson.annotations.SerializedName

/**
 * customPrompt is sent under the key prompt, so renaming the property leaves the JSON unchanged.
 */
data class ApplyMelriVanAPIRequest(
    @SerializedName("app_id")
    val appId: String?,
    @SerializedName("app_platform")
    val appPlatform: String?,
    @SerializedName("correlation_id")
    val correlationId: String?,
    @SerializedName("variant_id")
    val variantId: String?,
    @SerializedName("effect_id")
    val effectId: String?,
    @SerializedName("invoice_token")
    val invoiceToken: String?,
    @SerializedName("operation_type")
    val operationType: String?,
    @SerializedName("skin_color")
    val skinColor: String?,
    @SerializedName("prompt")
    val customPrompt: String?
)
