package com.elvalia.aifilterslib.operations.miletia.usecase.filters.model

import com.google.gson.annotations.SerializedName as b_2
import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.Gender
import java.io.Serializable

/**
 * Face detail of the users face.
 */
data class FaceDetail(
    @b_2("face_id")
    val faceId: String? = null,
    @b_2("bounding_box")
    val boundingBox: BoundingBox,
    @b_2("age")
    val age: Int? = null,
    @b_2("gender")
    val gender: Gender,
) : Serializable
