/*
 * Models the JSON envelope of a process-state response, which holds a data payload, an error, or
 * neither, since each defaults to null. The payload carries the process status, optional signed
 * URLs and a context whose type T the caller picks.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Callers must check which of data and error is present, because neither is required.
 */
@Serializable
data class StateFetchApiResponse<T>(
    val data: Data<T>? = null,
    val error: Error? = null
) {
    @Serializable
    data class Data<T>(
        @SerializedName("process") val process: Process,
        @SerializedName("signed_urls") val signedUrls: List<String>? = null,
        @SerializedName("context") val context: T? = null // generic holder
    ) {
        /**
         * Only state and subState lack defaults, so every other Process key may be missing from
         * the JSON.
         */
        @Serializable
        data class Process(
            @SerializedName("state") val state: String,
            @SerializedName("sub_state") val subState: String,
            @SerializedName("app_id") val appId: String? = null,
            @SerializedName("operation_type") val operationType: String? = null,
            @SerializedName("delete_time") val deleteTime: Double? = null,
            @SerializedName("producer") val producer: String? = null,
            @SerializedName("correlation_id") val correlationId: String? = null,
            @SerializedName("app_platform") val appPlatform: String? = null
        )
    }

    @Serializable
    data class Error(
        val key: String,
        val message: String
    )
}
