/*
 * Describes one selectable entry with id, title, a non-null skins list and sample media
 * references; every field is mutable.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff

data class AnimateDiffSelectionLocal(
    var id: String?,
    var title: String?,
    var skins: ArrayList<String>,
    var sample_url:String?,
    var sample: String?,
    var sample_video: String?,
)
