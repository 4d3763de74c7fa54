/*
 * Stores the current filter-processing image file ID and correlation ID in a DataStore, always
 * writing or clearing both together.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.local.processing

import androidx.datastore.core.DataStore
import miletia.FiltersProcessingData

class FiltersProcessingLocalDataSource(
    private val filterProcessingDataStore: DataStore<FiltersProcessingData>
) {

    // Replaces the stored data regardless of its current value.
    suspend fun setProcessingData(
        imageFileId: String,
        correlationID: String
    ) {
        filterProcessingDataStore.updateData {
            FiltersProcessingData(
                imageFileId = imageFileId,
                correlationID = correlationID,
            )
        }
    }

    /**
     * Writes a record with both fields null rather than deleting it, so later reads still get a
     * FiltersProcessingData instance.
     */
    suspend fun resetProcessingData() {
        filterProcessingDataStore.updateData {
            FiltersProcessingData(
                imageFileId = null,
                correlationID = null,
            )
        }
    }
}
