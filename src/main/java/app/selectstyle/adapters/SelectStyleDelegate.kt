/*
 * Adapter delegate for style rows, each showing a thumbnail, a title, a selection icon and a video
 * preview played by the player that the SelectStyleData item carries. createViewHolder inflates
 * CirclePlayerBinding and gives the click callback to StyleViewHolder, and bindViewHolder casts
 * both arguments and calls bind. In bindItem the holder loads the item's video into that player
 * and attaches a ThumbPlaybackListener, which hides the thumbnail while the video plays and shows
 * it otherwise. onAttach and onDetach resume and pause or stop the same player, so they only act
 * after bindItem has stored an item.
 */
package app.selectstyle.adapters

import ui.adapter.core.AdapterContext
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStyleData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.show
import cosplay.ui.binding.CirclePlayerBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass

class SelectStyleDelegate :
    AdapterDelegate() {

    override fun getDataClass(): KClass<SelectStyleData> = SelectStyleData::class

    override fun getLayoutId() = avatars.R.layout.row_select_style_giff_horizontal

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        // Both casts are unchecked, so a holder or data item of another type throws
        // ClassCastException.
        val data = data as SelectStyleData
        (holder as StyleViewHolder).bind(data, position)
    }

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickCallback: ((Any) -> Unit)?): BaseViewHolder {
        val binding = CirclePlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding, clickCallback)
    }

    class StyleViewHolder(binding: CirclePlayerBinding, val clickCallback: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        /**
         * Last bound item; onAttach and onDetach reach the player through it, so before the first
         * bind they do nothing.
         */
        private var styleData: SelectStyleData? = null

        /**
         * The player and listener from the previous bind are kept so that the listener can be
         * removed from the player it was added to.
         */
        private var thumbPlayer: Player? = null

        private var thumbListener: Player.Listener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            val data = data as SelectStyleData
            this.styleData = data

            with(binding as CirclePlayerBinding) {
                // With a null image_url nothing is loaded into imageThumb.
                data.image_url?.let { imageThumb.setUrlImage(it, avatars.R.drawable.bg_image_place_holder_12, 12) }
                titleText.text = data.text

                val selectFrame = if (data.isSelected) {
                    avatars.R.drawable.ic_selected_style
                } else {
                    avatars.R.drawable.ic_selectednot_style
                }

                iconImage.setImageResource(selectFrame)

                // The listener captures this bind's position, which StyleClickListener writes into
                // the data item before invoking the callback.
                root.setOnClickListener(StyleClickListener(position, data, this@StyleViewHolder))
                // The thumbnail starts out visible and stays so until ThumbPlaybackListener sees
                // playback start.
                imageThumb.show()
                // The listener from the previous bind is removed before a new one is added.
                thumbListener?.let { thumbPlayer?.removeListener(it) }
                val listener = ThumbPlaybackListener(this@StyleViewHolder)
                thumbPlayer = styleData?.player
                thumbListener = listener
                thumbPlayer?.addListener(listener)
                try {
                    val mediaItem = MediaItem.Builder()
                        .setUri(styleData?.video_url)
                        .setMimeType("application/mp4")
                        .build()

                    playerView.player = styleData?.player
                    styleData?.player?.setMediaItem(mediaItem)
                    // Seeks to media item index 0 at 5 ms, then prepares and starts playback.
                    styleData?.player?.seekTo(0, 5)
                    styleData?.player?.prepare()
                    styleData?.player?.play()
                }catch (e : Exception){
                    imageThumb.show()
                }
            }
        }

        override fun onAttach() {
            try {
                // Below API 33 onDetach calls stop, which leaves the player idle, so it must seek
                // and prepare again before play; from API 33 onDetach only pauses, and play alone
                // resumes it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    styleData?.player?.seekTo(0, 5)
                    styleData?.player?.prepare()
                    styleData?.player?.play()
                } else {
                    styleData?.player?.play()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Pairs with onAttach by API level: pause keeps the prepared media, while stop returns the
         * player to idle; exceptions from either are swallowed.
         */
        override fun onDetach() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    styleData?.player?.pause()
                } else {
                    styleData?.player?.stop()
                }
            } catch (e: Exception) {
            }
        }
    }
}
