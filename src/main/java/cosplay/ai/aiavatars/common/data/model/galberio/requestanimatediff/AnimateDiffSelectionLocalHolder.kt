/*
 * Holds two non-null lists of AnimateDiffSelectionLocal, m_styles and f_styles, alongside a
 * nullable baseUrl.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff

data class AnimateDiffSelectionLocalHolder(
    var baseUrl:String?,
    var m_styles: ArrayList<AnimateDiffSelectionLocal>,
    var f_styles: ArrayList<AnimateDiffSelectionLocal>
)
