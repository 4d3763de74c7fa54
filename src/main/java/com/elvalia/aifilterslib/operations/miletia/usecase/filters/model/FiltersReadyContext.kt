package com.elvalia.aifilterslib.operations.miletia.usecase.filters.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Domain model of the filters ready context
 */
data class FiltersReadyContext(
    @SerializedName("face_details")
    val faceDetails: List<FaceDetail>,
    @SerializedName("s3_object_key")
    val s3ObjectKey: String? = null,
    @SerializedName("filters_url")
    val filtersUrl: String,
    @SerializedName("image_id")
    val imageId: String,
) : Serializable
