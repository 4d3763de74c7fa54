/*
 * Supplies a suspend transform that ignores its input and returns processing data with both fields
 * cleared to null.
 */
package com.elvalia.aieraserlib.operations.eraser.datasource.local.processing

import app.eraser.model.EraserProcessingData

internal val eraserProcessingLocalDataSourceResetProcessingData: suspend (EraserProcessingData) -> EraserProcessingData =
    {
        EraserProcessingData(
            imageFileId = null,
            correlationID = null
        )
    }
