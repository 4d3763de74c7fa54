/*
 * Builds a suspend transform that replaces any prior processing data with the given file id and
 * correlation ID.
 */
package com.elvalia.aieraserlib.operations.eraser.datasource.local.processing

import app.eraser.model.EraserProcessingData

/**
 * The incoming state is discarded; imageFileId may be null, but correlationID must be non-null.
 */
internal fun eraserProcessingLocalDataSourceSetProcessingData(
    imageFileId: String?,
    correlationID: String
): suspend (EraserProcessingData) -> EraserProcessingData =
    {
        EraserProcessingData(
            imageFileId = imageFileId,
            correlationID = correlationID
        )
    }
