/*
 * Signed URL reply with a nullable correlation ID and upload URL; Gson reads the snake_case keys,
 * while kotlinx serialization uses the camelCase names given by SerialName.
 */
package app.melrivan.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.melrivan.usecase.list.model.MelriVanListSignedURLResponse")
class SignedURLResponse(
    @SerialName("correlationID") @SerializedName("correlation_id") val correlationID: String?,
    @SerialName("uploadUrl") @SerializedName("upload_url") val uploadUrl: String?,
)
