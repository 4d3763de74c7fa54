/*
 * The survey as remote config serves it, under the same name as the bundled raw survey.
 */
package com.elvalia.surveylibnew.newsurvey.data.datasource

import com.elvalia.remoteconfiglib.RemoteConfigHolder
import com.elvalia.surveylibnew.newsurvey.data.model.Response
import com.elvalia.surveylibnew.newsurvey.data.model.ResponseModel

class RemoteConfigDataSource {

    /** Null when remote config is not initialised or holds no survey. */
    fun getRemoteConfig(): ResponseModel.RemoteConfig? = try {
        RemoteConfigHolder.instance?.getObject(Response::class.java, "surveylib_json_model")
            ?.let { ResponseModel.RemoteConfig(it) }
    } catch (e: Exception) {
        null
    }
}
