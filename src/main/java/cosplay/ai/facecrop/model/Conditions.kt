/*
 * A plain enum of five constants whose ordinals follow declaration order.
 */
package cosplay.ai.facecrop.model

enum class Conditions {
    NONE,
    SUCCESS,
    ZOOM_OUT_MORE,
    ZOOM_IN_MORE,
    NOT_CONTAINS_FACE
}
