/*
 * Lazily builds one shared DataStore that keeps SurveyLibSelectionData as JSON in an app file,
 * encoded by SurveySelectionSerializer. Once the instance exists, every later call to
 * provideDataStore returns it, whatever Context is passed.
 */
package com.elvalia.surveylibnew.newsurvey.surveylib.data

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SurveySelectionDataModule {
    private var dataStore: DataStore<SurveyLibSelectionData>? = null

    fun provideDataStore(context: Context): DataStore<SurveyLibSelectionData> {
        if (dataStore == null) {
            val serializer = SurveySelectionSerializer()
            // A file that cannot be parsed is replaced with SurveyLibSelectionData.Default, so
            // reads do not fail. The SupervisorJob means one failed child job does not cancel the
            // IO scope the store runs in.
            dataStore = DataStoreFactory.create(
                serializer = serializer,
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { SurveyLibSelectionData.Default }
                ),
                migrations = emptyList(),
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                produceFile = { context.dataStoreFile("survey_lib_selection_v1.json") }
            )
        }
        return dataStore!!
    }
}
