package cosplay.ai.facecrop.model

/**
 * Crop shapes as width : height; FREE follows the photo's own shape.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(0f, 0f),
    ASPECT_9_16(9f, 16f),
    ASPECT_16_9(16f, 9f)
}
