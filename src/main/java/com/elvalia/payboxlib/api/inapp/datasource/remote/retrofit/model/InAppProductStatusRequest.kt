/*
 * Request body with invoice token, app platform and app id, all non-null and serialized under
 * snake_case keys.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so two instances compare by reference.
 */
class InAppProductStatusRequest(
    @SerializedName("invoice_token")
    val invoiceToken: String,

    @SerializedName("app_platform")
    val appPlatform: String,

    @SerializedName("app_id")
    val appId: String,
)
