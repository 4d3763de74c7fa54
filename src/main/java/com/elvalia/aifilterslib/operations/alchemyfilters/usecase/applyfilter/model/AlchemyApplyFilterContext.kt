/*
 * Serializable payload carrying one image id, which Gson reads and writes under the image_id key.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AlchemyApplyFilterContext(
    @field:SerializedName("image_id") val imageId: String
) : Serializable
