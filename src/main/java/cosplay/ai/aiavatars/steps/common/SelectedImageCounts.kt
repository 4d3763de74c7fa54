/*
 * Pairs each mode with a min and max selected-image count, for example FLUX 8 and 12, FLUX_VIDEO
 * exactly 1.
 */
package cosplay.ai.aiavatars.steps.common

enum class SelectedImageCounts(val min: Int, val max: Int) {
    AI_MIX(1, 4),
    AI_MIX_STICKER(1, 4),
    AI_MIX_MULTI(1, 4),
    AI_MIX_VIDEO(1, 4),
    FACE_SWAP(2, 4),
    ANIMATE_DIFF(2, 4),
    FACE_SWAP_MULTI(2, 4),
    FLUX(8, 12),
    FLUX_MULTI(4, 6),
    FLUX_VIDEO(1, 1),
    AI_AVATAR(10, 15),
}
