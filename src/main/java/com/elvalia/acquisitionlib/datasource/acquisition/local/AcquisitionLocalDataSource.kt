/*
 * Persists one AcquisitionData record in the file acquisition_data.json through a DataStore
 * delegate bound to the application context, exposing the store for reads and a suspend call that
 * replaces the record.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.elvalia.acquisitionlib.AcquisitionType

class AcquisitionLocalDataSource(private val appContext: Context) {

    private val Context.acquisitionDataStore: DataStore<AcquisitionData> by dataStore(
        fileName = "acquisition_data.json",
        serializer = AcquisitionSerializer(),
        corruptionHandler = ReplaceFileCorruptionHandler {
            // When the file cannot be read, it is overwritten with an UNKNOWN type and empty
            // properties instead of the read failing.
            AcquisitionData(
                acquisitionType = AcquisitionType.UNKNOWN,
                acquisitionProperties = AcquisitionProperties()
            )
        }
    )

    val dataStore: DataStore<AcquisitionData>
        get() = appContext.acquisitionDataStore

    /**
     * The update ignores the current value and returns the new record once it has been written.
     */
    suspend fun saveAcquisitionData(acquisitionData: AcquisitionData): AcquisitionData =
        appContext.acquisitionDataStore.updateData {
            acquisitionData
        }
}
