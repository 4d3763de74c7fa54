/*
 * Verification request body with user, app and product ids, device token, price, currency and
 * country, each of them nullable.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each camelCase property under the snake_case key in its annotation; price is the
 * only numeric field.
 */
data class InAppProductVerifyRequest(
    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("app_id")
    val appId: String?,

    @SerializedName("product_id")
    val productId: String?,

    @SerializedName("client_device_token")
    val clientDeviceToken: String?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("country")
    val country: String?
)
