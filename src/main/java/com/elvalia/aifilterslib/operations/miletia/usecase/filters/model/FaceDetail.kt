package com.elvalia.aifilterslib.operations.miletia.usecase.filters.model

import com.google.gson.annotations.SerializedName
import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.Gender
import java.io.Serializable

/**
 * Face detail of the users face.
 */
data class FaceDetail(
    @SerializedName("face_id")
    val faceId: String? = null,
    @SerializedName("bounding_box")
    val boundingBox: BoundingBox,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("gender")
    val gender: Gender,
) : Serializable
