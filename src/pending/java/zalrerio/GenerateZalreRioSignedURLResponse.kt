package zalrerio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The field annotations carry the JSON keys for a field-based mapper; the serializer itself uses the property names.
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse")
data class GenerateZalreRioSignedURLResponse(@field:ac.b_2("correlation_id") val correlationId: String?,
                                               @field:ac.b_2("content") val content: UploadUrlResponseContent?) {
    @Serializable
    @SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse.UploadUrlResponseContent")
    data class UploadUrlResponseContent(@field:ac.b_2("completed_url") val completedUrl: String?,
                                        @field:ac.b_2("upload_urls") val uploadUrls: List<List<UploadUrl>>?)

    /**
     * Every field is nullable, so callers must check each before use; uploadUrls nests these
     * inside two list levels.
     */
    @Serializable
    @SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse.UploadUrl")
    data class UploadUrl(@field:ac.b_2("image_number") val imageNumber: Int?,
                         @field:ac.b_2("upload_url") val uploadUrl: String?)
}
