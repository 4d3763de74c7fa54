/*
 * Request body that groups selections with an input image count and gender; skin_color defaults to
 * "caucasian skin" when not passed.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff

data class AnimateDiffSelectionBody(
    val input_image_count: Int?,
    val gender: String?,
    val selection: ArrayList<AnimateDiffSelection>?,
    val skin_color: String? = "caucasian skin"
)
