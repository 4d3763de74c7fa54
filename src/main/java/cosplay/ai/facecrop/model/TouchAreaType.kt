package cosplay.ai.facecrop.model

/**
 * Which of the nine zones around a rectangle a touch falls in.
 */
enum class TouchAreaType {
    TOP_LEFT, TOP, TOP_RIGHT, LEFT, CENTER, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT
}
