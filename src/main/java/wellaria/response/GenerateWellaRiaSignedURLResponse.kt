/*
 * Serializable response holding a correlation id and optional content. The content carries a
 * completion URL and upload URLs grouped as a list of lists, each URL tagged with an image number.
 */
package wellaria.response

import kotlinx.serialization.Serializable

@Serializable
data class GenerateWellaRiaSignedURLResponse(
    @field:com.google.gson.annotations.SerializedName("correlation_id") val correlationId: String?,
    @field:com.google.gson.annotations.SerializedName("content") val content: UploadUrlResponseContent?
) {
    @Serializable
    data class UploadUrlResponseContent(
        @field:com.google.gson.annotations.SerializedName("completed_url") val completedUrl: String?,
        @field:com.google.gson.annotations.SerializedName("upload_urls") val uploadUrls: List<List<UploadUrl>>?
    )

    /**
     * Both fields can be null, so consumers must check each one.
     */
    @Serializable
    data class UploadUrl(
        @field:com.google.gson.annotations.SerializedName("image_number") val imageNumber: Int?,
        @field:com.google.gson.annotations.SerializedName("upload_url") val uploadUrl: String?
    )
}
