/*
 * Response model carrying an upload URL and a correlation id. It maps snake_case keys for Gson and
 * camelCase names for kotlinx.serialization.
 */
package ud

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement.model.EnhancementSignedURLResponse")
class SignedUrl(
    @SerializedName("correlation_id")
    @SerialName("correlationID")
    val correlationId: String?,
    @SerializedName("upload_url")
    @SerialName("uploadUrl")
    val uploadUrl: String?,
)
