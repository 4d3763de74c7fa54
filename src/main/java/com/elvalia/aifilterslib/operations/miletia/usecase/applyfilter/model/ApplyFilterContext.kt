/*
 * Holds one image id that Gson reads and writes under the key image_id.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyFilterContext(
    @SerializedName("image_id")
    val imageId: String
) : Serializable
