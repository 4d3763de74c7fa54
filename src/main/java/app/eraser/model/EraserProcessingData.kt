/*
 * Serializable record of an eraser job's image file id and correlation id, both optional and
 * defaulting to null.
 */
package app.eraser.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.eraser.datasource.local.processing.model.EraserProcessingData")
internal data class EraserProcessingData(
    val imageFileId: String? = null,
    val correlationID: String? = null
)
