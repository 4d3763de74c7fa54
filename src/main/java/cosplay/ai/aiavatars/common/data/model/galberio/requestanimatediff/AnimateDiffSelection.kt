/*
 * Pairs an optional video id with how many outputs to request for it.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff

data class AnimateDiffSelection(
    val video_id: String?,
    val requested_output_count: Int?
)
