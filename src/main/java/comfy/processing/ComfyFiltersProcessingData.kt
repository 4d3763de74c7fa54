/*
 * Serializable pair of an optional image file id and correlation ID, both defaulting to null.
 */
package comfy.processing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the class's serialized name independently of its package.
 */
@Serializable
@SerialName("com.elvalia.aifilterslib.operations.comfy.datasource.local.processing.model.ComfyFiltersProcessingData")
data class ComfyFiltersProcessingData(
    val imageFileId: String? = null,
    val correlationID: String? = null
)
