/*
 * Signed-URL response with three nullable strings; Gson reads snake_case keys, while kotlinx
 * serialization uses property names except correlationId, serialized as correlationID.
 */
package cylelin

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.eraser.usecase.prepare.model.CyleLinSignedURLResponse")
class SignedUrlInfo(
    @field:SerializedName("correlation_id")
    @SerialName("correlationID")
    val correlationId: String?,
    @field:SerializedName("upload_url")
    val uploadUrl: String?,
    @field:SerializedName("image_id")
    val imageId: String?,
) {
    companion object
}
