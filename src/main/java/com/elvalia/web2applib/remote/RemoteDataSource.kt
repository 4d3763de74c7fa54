/*
 * Serializes each event request to JSON with Gson and posts it through RemoteApi. Every outcome is
 * reduced to a Boolean: true only for a successful response, and false for any other status or any
 * thrown Exception.
 */
package com.elvalia.web2applib.remote

import com.google.gson.Gson
import app.analytics2.AfSubRequest
import app.analytics2.EventRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class RemoteDataSource(private val apiService: RemoteApi) {

    //send campaign Event
    suspend fun sendCampaignEvent(
        url: String,
        eventRequest: AfSubRequest
    ): Boolean {
        return try {
            val postBody =
                Gson().toJson(eventRequest)
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val response = apiService.postCampaignEvent(
                url,
                postBody
            )
            // isSuccessful is true only for HTTP codes 200 to 299, so a 204 gives true and a 500
            // gives false.
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    //send client dynamic  Event
    suspend fun sendClientEvent(
        headerMap: LinkedHashMap<String, String>,
        url:String,
        eventRequest:EventRequest
    ): Boolean {
        return try {
            val postBody =
                Gson().toJson(eventRequest)
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The headers are sent in the LinkedHashMap's insertion order.
            val response = apiService.postClientEvent(
                headerMap,
                url,
                postBody
            )

            response.isSuccessful
        } catch (e: Exception) {
            // Serialization and network errors both end up here, so callers cannot tell them apart
            // from a rejected response.
            false
        }
    }


}
