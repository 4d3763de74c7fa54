package com.elvalia.aieraserlib.operations.eraser.datasource.local.processing

import processing.ProcessingData

/**
 * Ignores the current data and clears both the image file id and the correlation id.
 */
internal val eraserProcessingLocalDataSourceResetProcessingData: suspend (ProcessingData) -> ProcessingData =
    {
        ProcessingData(
            imageFileId = null,
            correlationID = null
        )
    }
