/*
 * Models an error body with a key and message nested under "error", and turns it into a log
 * string.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SignedURLErrorResponse(
    @SerializedName("error")
    val error: Error
) {
    @Serializable
    data class Error(
        @SerializedName("key")
        val key: String,
        @SerializedName("message")
        val message: String
    )
}

fun SignedURLErrorResponse?.asLog(alternative: String?): String {
    // Uses the error serialized to JSON by Gson, else alternative, else a fixed text, when the
    // receiver or its error is null.
    return this?.error?.let { Gson().toJson(it) } ?: alternative ?: "empty error body"
}
