package cylelin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx encodes correlationId as "correlationID"; uploadUrl and imageId keep their property
 * names, and all may be null.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.eraser.usecase.prepare.model.CyleLinSignedURLResponse")
class SignedUrlInfo(
    @field:ac.b_2("correlation_id")
    @SerialName("correlationID")
    val correlationId: String?,
    @field:ac.b_2("upload_url")
    val uploadUrl: String?,
    @field:ac.b_2("image_id")
    val imageId: String?,
) {
    companion object
}
