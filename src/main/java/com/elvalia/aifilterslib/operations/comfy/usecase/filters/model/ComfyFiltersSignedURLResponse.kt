/*
 * Maps a JSON response with a correlation id and a list of upload entries, each holding one input
 * URL. Gson reads the snake_case keys through SerializedName, and every field is nullable.
 */
package com.elvalia.aifilterslib.operations.comfy.usecase.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class ComfyFiltersSignedURLResponse(
    @SerializedName("correlation_id") val correlationID: String?,
    @SerializedName("content") val content: UploadUrlResponseContent?
) {
    @Serializable
    data class UploadUrlResponseContent(
        @SerializedName("upload_urls") val uploadUrls: List<UploadUrl>?
    )

    /**
     * An entry whose input_url key is missing decodes with inputUrl left null.
     */
    @Serializable
    data class UploadUrl(
        @SerializedName("input_url") val inputUrl: String?
    )
}
