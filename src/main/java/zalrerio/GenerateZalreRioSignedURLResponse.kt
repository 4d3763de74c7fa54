/*
 * Models the reply to a signed-URL request: a correlation id, plus content holding a completed URL
 * and upload URLs grouped as a list of lists, each entry tagged with an image number. Every
 * property is nullable, so Gson can leave any absent key as null.
 */
package zalrerio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The field annotations carry the JSON keys for a field-based mapper; the serializer itself uses the property names.
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse")
data class GenerateZalreRioSignedURLResponse(@field:com.google.gson.annotations.SerializedName("correlation_id") val correlationId: String?,
                                               @field:com.google.gson.annotations.SerializedName("content") val content: UploadUrlResponseContent?) {
    /**
     * Each nested type's serial name is the outer name with the nested class name appended.
     */
    @Serializable
    @SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse.UploadUrlResponseContent")
    data class UploadUrlResponseContent(@field:com.google.gson.annotations.SerializedName("completed_url") val completedUrl: String?,
                                        @field:com.google.gson.annotations.SerializedName("upload_urls") val uploadUrls: List<List<UploadUrl>>?)

    @Serializable
    @SerialName("com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.model.GenerateZalreRioSignedURLResponse.UploadUrl")
    data class UploadUrl(@field:com.google.gson.annotations.SerializedName("image_number") val imageNumber: Int?,
                         @field:com.google.gson.annotations.SerializedName("upload_url") val uploadUrl: String?)
}
