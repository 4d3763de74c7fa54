/*
 * Gson model of the success body, where the image id is nested under a data object.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect.model

import com.google.gson.annotations.SerializedName

data class ApplyMelriVanAPIResponse(val data: Data) {
    data class Data(@SerializedName("image_id") val imageId: String?)
}
