package app.melrivan.model

import ac.b_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the serial name kotlinx.serialization uses; either field may be
 * null.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.melrivan.usecase.list.model.MelriVanListSignedURLResponse")
class SignedURLResponse(
    @SerialName("correlationID") @b_2("correlation_id") val correlationID: String?,
    @SerialName("uploadUrl") @b_2("upload_url") val uploadUrl: String?,
)
