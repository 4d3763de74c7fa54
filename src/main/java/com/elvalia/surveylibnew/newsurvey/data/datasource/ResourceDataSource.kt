/*
 * The survey bundled with the app (raw surveylib_json_model), used when remote config has none.
 */
package com.elvalia.surveylibnew.newsurvey.data.datasource

import android.content.Context
import com.elvalia.surveylibnew.newsurvey.data.model.Response
import com.elvalia.surveylibnew.newsurvey.data.model.ResponseModel
import com.google.gson.Gson
import surveylib.R

class ResourceDataSource(private val context: Context) {

    /** Null when the bundled survey cannot be read or has no questions. */
    fun getResourceData(): ResponseModel.Resource? = try {
        val json = context.resources.openRawResource(R.raw.surveylib_json_model).bufferedReader().use { it.readText() }
        Gson().fromJson(json, Response::class.java)?.let { ResponseModel.Resource(it) }
    } catch (e: Exception) {
        null
    }
}
