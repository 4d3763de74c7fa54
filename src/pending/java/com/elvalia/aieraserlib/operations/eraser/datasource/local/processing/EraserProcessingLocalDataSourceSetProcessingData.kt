package com.elvalia.aieraserlib.operations.eraser.datasource.local.processing

import processing.ProcessingData

/**
 * Replaces the current data entirely; a null image file id is stored as null.
 */
internal fun eraserProcessingLocalDataSourceSetProcessingData(
    imageFileId: String?,
    correlationID: String
): suspend (ProcessingData) -> ProcessingData =
    {
        ProcessingData(
            imageFileId = imageFileId,
            correlationID = correlationID
        )
    }
