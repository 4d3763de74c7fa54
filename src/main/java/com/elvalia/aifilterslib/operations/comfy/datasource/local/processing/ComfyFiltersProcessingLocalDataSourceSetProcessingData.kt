/*
 * Builds a new processing record holding exactly the given image file ID and correlation ID,
 * passing nulls through unchanged.
 */
package com.elvalia.aifilterslib.operations.comfy.datasource.local.processing

import comfy.processing.ComfyFiltersProcessingData

internal suspend fun setProcessingData(
    imageFileId: String?,
    correlationID: String?,
    data: ComfyFiltersProcessingData
): ComfyFiltersProcessingData {
    return ComfyFiltersProcessingData(
        imageFileId = imageFileId,
        correlationID = correlationID
    )
}
