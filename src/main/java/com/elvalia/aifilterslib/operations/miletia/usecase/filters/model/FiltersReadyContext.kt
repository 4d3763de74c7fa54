package com.elvalia.aifilterslib.operations.miletia.usecase.filters.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Domain model of the filters ready context
 */
data class FiltersReadyContext(
    @b_2("face_details")
    val faceDetails: List<FaceDetail>,
    @b_2("s3_object_key")
    val s3ObjectKey: String? = null,
    @b_2("filters_url")
    val filtersUrl: String,
    @b_2("image_id")
    val imageId: String,
) : Serializable
