/*
 * Models the signed-URL reply for both Gson and kotlinx.serialization; each library reads only its
 * own annotation, so the wire names differ, such as upload_url versus uploadUrl.
 */
package app.filters.signedurl

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.model.AlchemyFiltersSignedURLResponse")
class SignedUrlResponse(
    @SerializedName("correlation_id")
    @SerialName("correlationID")
    val correlationId: String?,
    @SerializedName("upload_url")
    @SerialName("uploadUrl")
    val uploadUrl: String?
)
