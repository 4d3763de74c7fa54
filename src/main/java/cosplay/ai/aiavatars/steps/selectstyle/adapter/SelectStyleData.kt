/*
 * Defines one selectable style entry for a list adapter, with its text, image and video URLs,
 * selection state and position, parcelable for passing between screens.
 */
package cosplay.ai.aiavatars.steps.selectstyle.adapter

import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectStyleData(
    override val id: String?,
    val text: String?,
    val resource: String?,
    val image_url: String?,
    val video_url: String?,
    var isSelected: Boolean = false,
    var position: Int = 0
) : Parcelable, BaseAdapterData{
    /**
     * Not parceled and outside the constructor, so it is null after unparceling and does not
     * affect equals or hashCode.
     */
    @IgnoredOnParcel var player: ExoPlayer? = null
}
