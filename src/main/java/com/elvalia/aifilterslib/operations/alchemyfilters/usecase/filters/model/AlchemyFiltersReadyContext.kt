package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Context of the FILTERS_READY state: the id the server gave the uploaded image, which the
 * filters are then applied to.
 */
data class AlchemyFiltersReadyContext(
    @field:SerializedName("image_id") val imageId: String
) : Serializable
