package ud

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement.model.EnhancementSignedURLResponse")
class SignedUrl(
    @SerializedName("correlation_id")
    @SerialName("correlationID")
    val digest: String?,
    @SerializedName("upload_url")
    @SerialName("uploadUrl")
    val url: String?,
)
