/*
 * Envelope for API responses whose payload sits under the "data" JSON key.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SignedURLAPIResponse<T>(
    @SerializedName("data")
    val data: T
)
