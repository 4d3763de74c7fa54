package alchemy

import ac.b_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys come from the b_2 annotations; SerialName only renames the type.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.model.AlchemySignedURLResponse")
class AlchemySignedUrlResponse(
    @SerialName("correlationID")
    @b_2("correlation_id")
    val correlationId: String?,
    @b_2("upload_url")
    val uploadUrl: String?,
)
