/*
 * Holds the response to a signed-URL request. Gson reads it through the snake_case names, and it
 * is also marked for kotlinx serialization. Every field is nullable, so Gson leaves a missing key
 * as null.
 */
package cosplay.generate.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the serial name kotlinx serialization uses for this class,
 * regardless of its package.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.cosplay.usecase.generate.model.GenerateCosplaySignedURLResponse")
data class GenerateCosplaySignedURLResponse(
    @SerializedName("correlation_id") val correlationId: String?,
    @SerializedName("completed_url") val completedUrl: String?,
    @SerializedName("model_id") val modelId: String?,
    @SerializedName("upload_urls") val uploadUrls: List<UploadUrl?>?
) {
    /**
     * Each entry pairs an image number with its own upload URL; the list and its entries may both
     * be null.
     */
    @Serializable
    @SerialName("com.elvalia.aifilterslib.operations.cosplay.usecase.generate.model.GenerateCosplaySignedURLResponse.UploadUrl")
    data class UploadUrl(
        @SerializedName("image_number") val imageNumber: Int?,
        @SerializedName("upload_url") val uploadUrl: String?
    )
}
