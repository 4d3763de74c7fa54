/*
 * Serializable response holding a correlation id and optional content. The content carries a
 * completion URL and upload URLs grouped as a list of lists, each URL tagged with an image number.
 */
package wellaria.response

import kotlinx.serialization.Serializable

@Serializable
data class GenerateWellaRiaSignedURLResponse(
    @field:ac.b_2("correlation_id") val correlationId: String?,
    @field:ac.b_2("content") val content: UploadUrlResponseContent?
) {
    @Serializable
    data class UploadUrlResponseContent(
        @field:ac.b_2("completed_url") val completedUrl: String?,
        @field:ac.b_2("upload_urls") val uploadUrls: List<List<UploadUrl>>?
    )

    /**
     * Both fields can be null, so consumers must check each one.
     */
    @Serializable
    data class UploadUrl(
        @field:ac.b_2("image_number") val imageNumber: Int?,
        @field:ac.b_2("upload_url") val uploadUrl: String?
    )
}
