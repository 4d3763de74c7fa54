/*
 * Clears processing state by returning a new record whose image file ID and correlation ID are
 * both null.
 */
package com.elvalia.aifilterslib.operations.comfy.datasource.local.processing

import comfy.processing.ComfyFiltersProcessingData

internal suspend fun resetProcessingData(data: ComfyFiltersProcessingData): ComfyFiltersProcessingData {
    return ComfyFiltersProcessingData(
        imageFileId = null,
        correlationID = null
    )
}
