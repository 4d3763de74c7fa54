package app.filters.signedurl

import ac.b_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name and the camelCase field names, independent of the
 * Kotlin names; both fields may be null.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.model.AlchemyFiltersSignedURLResponse")
class SignedUrlResponse(
    @b_2("correlation_id")
    @SerialName("correlationID")
    val correlationId: String?,
    @b_2("upload_url")
    @SerialName("uploadUrl")
    val uploadUrl: String?
)
