/*
 * Persists AppCheckLocalData in a single JSON-backed DataStore file, which
 * AcquisitionDataSerializer converts to and from the stored form. The delegate ties the store to
 * the Context, and every read and write goes through the dataStore getter or the two suspend
 * writers. Both writers use updateData to replace the whole stored value instead of changing
 * single fields.
 */
package com.elvalia.appchecklib.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/*
    AppCheckLocalDataSource provides access to local persistent storage for app check-related data.
    It interacts with the DataStore to store, retrieve, and reset data as needed.
 */
class AppCheckLocalDataSource(val appContext: Context) {

    /*
        Creates a DataStore instance for AppCheckLocalData.
        This ensures a single instance of the DataStore is shared across the application context.
     */
    private val Context.appCheckDataStore: DataStore<AppCheckLocalData> by dataStore(
        fileName = "app_check_data.json", // Specifies the file name for the JSON data store.
        serializer = AcquisitionDataSerializer() // Uses a custom serializer to convert data to/from JSON.
    )

    // Provides access to the DataStore instance for app check data.
    // Ensures that all operations are performed on the same DataStore instance.
    val dataStore: DataStore<AppCheckLocalData>
        get() = appContext.appCheckDataStore

    /*
       Resets the locally stored app check data to its default state.
   */
    suspend fun resetAppCheckData() {
        // The current value is ignored, and a default-constructed model is written in its place,
        // so every field goes back to its constructor default.
        appContext.appCheckDataStore.updateData {
            // Clear all data in DataStore by returning a new instance of AppCheckLocalData.
            AppCheckLocalData()
        }
    }

    /*
        Saves the given AppCheckLocalData into the local DataStore and returns the updated model.
        The data is atomically updated to ensure consistency.
    */
    suspend fun saveAppCheckData(appCheckLocalData: AppCheckLocalData): AppCheckLocalData? =
        appContext.appCheckDataStore.updateData {
            // The stored value is replaced by the argument as a whole, and updateData returns it
            // once the write has completed.
            appCheckLocalData // Return the updated data to be saved in the DataStore.
        }
}
