package alchemy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys come from the SerializedName annotations; SerialName only renames the type.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.model.AlchemySignedURLResponse")
class AlchemySignedUrlResponse(
    @SerialName("correlationID")
    @SerializedName("correlation_id")
    val correlationId: String?,
    @SerializedName("upload_url")
    val uploadUrl: String?,
)
