/*
 * Stores survey library state in Jetpack DataStore: an app-usage consent flag in a preferences
 * store, and selection pairs in a separate typed store. All callers share one instance obtained
 * through getOrCreate.
 */
package com.elvalia.surveylibnew.newsurvey.surveylib.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val ALLOW_APP_USAGE = booleanPreferencesKey("allowAppUsage")
private val Context.dataStorePreferences: DataStore<Preferences> by preferencesDataStore("surveylib_source")

class SurveyLibDataSource private constructor(context: Context) {

    // Lazy because appContext is declared below, so an eager initializer would run before
    // appContext is assigned.
    private val selectionDataSource by lazy {
        SurveySelectionDataModule.provideDataStore(appContext)
    }

    suspend fun getSurveySelectionData(): SurveyLibSelectionData {
        return selectionDataSource.data.first()
    }

    private val appContext = context.applicationContext

    private val dataStorePreferences = context.dataStorePreferences

    // Emits false until setAllowAppUsage has written the flag, then true.
    fun allowAppUsage() = dataStorePreferences.data.map { preferences -> preferences[ALLOW_APP_USAGE] ?: false }

    suspend fun setAllowAppUsage() {
        dataStorePreferences.edit { preferences ->
            preferences[ALLOW_APP_USAGE] = true
        }
    }

    // A null map leaves stored selections untouched; otherwise the whole stored list is replaced,
    // in the map's iteration order.
    suspend fun setSurveySelectionData(hashMap: HashMap<String, String>?) {
        val selectionMap = hashMap ?: return
        selectionDataSource.updateData { selectionData ->
            selectionData.copy(surveySelectionData = selectionMap.entries.map { selection -> Pair(selection.key, selection.value) })
        }
    }

    companion object {
        private var dataSource: SurveyLibDataSource? = null
        /**
         * The context from the first call is kept; contexts passed later are ignored.
         */
        fun getOrCreate(context: Context): SurveyLibDataSource {
            if (dataSource == null) {
                dataSource = SurveyLibDataSource(context)
            }

            return dataSource!!
        }
    }
}
