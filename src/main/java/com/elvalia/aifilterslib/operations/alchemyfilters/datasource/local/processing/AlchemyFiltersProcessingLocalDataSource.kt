/*
 * One process-wide instance, obtained from getInstance, owns the DataStore; set overwrites the
 * whole record, reset writes it back with both ids null, and get reads whatever was last written.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.local.processing

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.first
import alchemy.filters.AlchemyFiltersProcessingData

/**
 * Keeps the image file id and correlation id of the filter being processed in a DataStore.
 */
internal class AlchemyFiltersProcessingLocalDataSource(private val context: Context) {

    /**
     * The delegate belongs to each instance, so two instances would open two DataStores on the
     * same file, which DataStore rejects; getInstance keeps it to one.
     */
    private val Context.processingEffectData: DataStore<AlchemyFiltersProcessingData> by dataStore(
        fileName = "alchemy_filters_processing_v1.json",
        serializer = ProcessingPhotoSerializer()
    )

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: AlchemyFiltersProcessingLocalDataSource? = null

        fun getInstance(context: Context): AlchemyFiltersProcessingLocalDataSource =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from each building an
                // instance; the application context is kept so no Activity is held.
                instance ?: AlchemyFiltersProcessingLocalDataSource(context.applicationContext).also { instance = it }
            }
    }

    suspend fun getProcessingData(): AlchemyFiltersProcessingData = context.processingEffectData.data.first()

    suspend fun setProcessingData(imageFileId: String, correlationID: String) {
        context.processingEffectData.updateData {
            AlchemyFiltersProcessingData(
                imageFileId = imageFileId,
                correlationID = correlationID
            )
        }
    }

    suspend fun resetProcessingData() {
        context.processingEffectData.updateData {
            AlchemyFiltersProcessingData(
                imageFileId = null,
                correlationID = null
            )
        }
    }
}
