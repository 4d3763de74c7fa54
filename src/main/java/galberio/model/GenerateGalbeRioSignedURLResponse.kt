/*
 * Models a signed-URL response as nested data classes with nullable fields, keyed in snake_case
 * for Gson and given a serial name per type for kotlinx.
 */
package galberio.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys; kotlinx serialization ignores them and uses the Kotlin
 * property names.
 */
@Serializable
@SerialName("com.example.aifilterslib.operations.galberio.usecase.generate.model.GenerateGalbeRioSignedURLResponse")
data class GenerateGalbeRioSignedURLResponse(
    @SerializedName("correlation_id")
    val correlationId: String?,
    @SerializedName("content")
    val content: UploadUrlResponseContent?
) {
    /**
     * The upload_urls key holds an array of arrays of UploadUrl objects.
     */
    @Serializable
    @SerialName("com.example.aifilterslib.operations.galberio.usecase.generate.model.GenerateGalbeRioSignedURLResponse.UploadUrlResponseContent")
    data class UploadUrlResponseContent(
        @SerializedName("completed_url")
        val completedUrl: String?,
        @SerializedName("upload_urls")
        val uploadUrls: List<List<UploadUrl>>?
    )

    /**
     * Pairs an image number with its URL; either may be null.
     */
    @Serializable
    @SerialName("com.example.aifilterslib.operations.galberio.usecase.generate.model.GenerateGalbeRioSignedURLResponse.UploadUrl")
    data class UploadUrl(
        @SerializedName("image_number")
        val imageNumber: Int?,
        @SerializedName("upload_url")
        val uploadUrl: String?
    )
}
