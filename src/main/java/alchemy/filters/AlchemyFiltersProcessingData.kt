/*
 * Serializable payload pairing an image file ID with a correlation ID, both optional and null by
 * default.
 */
package alchemy.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.alchemyfilters.datasource.local.processing.model.AlchemyFiltersProcessingData")
data class AlchemyFiltersProcessingData(

    @SerialName("imageFileId")
    val imageFileId: String? = null,

    @SerialName("correlationID")
    val correlationID: String? = null
)
