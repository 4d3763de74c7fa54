package com.elvalia.aifilterslib.operations.miletia.usecase.filters.model

import java.io.Serializable

/**
 * Bounding box of the face.
 */
data class BoundingBox(
    val top: Float,
    val left: Float,
    val width: Float,
    val height: Float,
) : Serializable
