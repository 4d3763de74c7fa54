/*
 * Supplies survey data by asking the remote-config source first and falling back to resource data
 * when that returns null.
 */
package com.elvalia.surveylibnew.newsurvey.data.repository

import android.content.Context
import com.elvalia.surveylibnew.newsurvey.data.datasource.RemoteConfigDataSource
import com.elvalia.surveylibnew.newsurvey.data.datasource.ResourceDataSource
import com.elvalia.surveylibnew.newsurvey.data.model.ResponseModel

class SurveyRepository(context: Context) {

    private val remoteConfigDataSource = lazy { RemoteConfigDataSource() }
    /**
     * Built lazily, so it is created only when remote config returns null; it keeps the
     * application context rather than the caller's context.
     */
    private val resourceDataSource = lazy { ResourceDataSource(context.applicationContext) }

    suspend fun getData(): ResponseModel? {

        val remoteConfigData = remoteConfigDataSource.value.getRemoteConfig()

        return if (remoteConfigData != null) {
            remoteConfigData
        } else {
            resourceDataSource.value.getResourceData()
        }
    }
}
