/*
 * Paged RecyclerView adapter for a grid of gallery media. Each cell shows a Glide thumbnail;
 * videos also get a play icon and a formatted duration. A badge shows either how many times the
 * item was added or its 1-based place in the selection. Clicks go from each holder through
 * DispatchClickListener to the onItemClick callback that was current when the holder was created.
 */
package gallery.media

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gallery.GalleryMediaItem
import resources.R
import java.util.concurrent.TimeUnit

/**
 * MediaListItemDiffCallback lets paging tell which cells changed when a new page of view states is
 * submitted.
 */
class MediaListAdapter :
    PagingDataAdapter<MediaListItemViewState, MediaListAdapter.MediaViewHolder>(MediaListItemDiffCallback) {

    /**
     * Passed to each holder at creation, so it must be set before the list creates its holders;
     * holders created earlier keep the old value.
     */
    var onItemClick: ((MediaListItemViewState) -> Unit)? = null

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // The item is stored on the holder before the null check so that a placeholder clears any
        // old item and a click on that cell does nothing.
        holder.item = getItem(position)
        val mediaItemState = holder.item
        mediaItemState ?: return

        // Load thumbnail
        Glide.with(holder.thumbnailView)
            .load(mediaItemState.mediaItem.galleryMediaItem.mediaUri)
            .override(300, 300)
            .centerCrop()
            .into(holder.thumbnailView)

        val mediaItem = mediaItemState.mediaItem.galleryMediaItem
        // Recycled holders may have shown a video before, so images must hide the play icon and
        // duration explicitly.
        if (mediaItem is GalleryMediaItem.Image) {
            holder.playIconView.isVisible = false
            holder.durationView.isVisible = false
        } else if (mediaItem is GalleryMediaItem.Video) {
            holder.playIconView.isVisible = true
            holder.durationView.isVisible = true

            var minutes: String
            var seconds: String

            // Formats as h:m:ss or m:ss; for example, 3,725,000 ms becomes 3725 s, which gives
            // hours 1, then 125 s left, minutes "2:", then "1:2:", and seconds "5" padded to "05",
            // so the result is "1:2:05".
            var durationBuilder = TimeUnit.MILLISECONDS.toSeconds(
                mediaItem.duration
            ).toInt()

            val hours =
                durationBuilder / 3600
            durationBuilder %= 3600

            minutes = ((durationBuilder / 60).toString() + ":")
            if (hours > 0) {
                minutes = "${(hours).toString() + ":"}${minutes}"
            }
            seconds =
                ((durationBuilder % 60).toString())
            if (seconds.toInt() < 10) {
                seconds = "0${seconds}"
            }

            holder.durationView.text = ("${minutes}${seconds}")
        }

        // With duplicates allowed the badge shows the count; otherwise it shows addedIndex + 1, so
        // index 0 shows "1".
        val addedCount = mediaItemState.addedCount
        if (addedCount > 0) {
            holder.countView.isVisible = true
            holder.countView.text =
                if (mediaItemState.allowDuplicatedSelection) addedCount.toString() else {
                    (mediaItemState.addedIndex + 1).toString()
                }
        } else {
            // Both visibility and text are reset because the holder may be reused from a selected
            // cell.
            holder.countView.isVisible = false
            holder.countView.text = ""
        }
    }

    class MediaViewHolder(
        view: View,
        val itemClickCallback: ((MediaListItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            const val viewType = 0
        }

        /**
         * Set on each bind and read by the click listener, so a click always acts on the item
         * currently shown in this cell.
         */
        var item: MediaListItemViewState? = null

        val thumbnailView: ImageView = view.findViewById(R.id.imageViewMediaItem)

        val playIconView: ImageView = view.findViewById(R.id.imageViewPlayIcon)

        val durationView: TextView = view.findViewById(R.id.textViewVideoDuration)

        val countView: TextView = view.findViewById(R.id.textViewAddedCount)

        /**
         * The state animator gives pressed feedback, and one listener per holder is enough because
         * it reads the holder's current item at click time.
         */
        init {
            view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                view.context,
                R.animator.gallerylib_item_animator
            )

            view.setOnClickListener(
                DispatchClickListener(
                    this,
                    0
                )
            )
        }
    }


    /**
     * viewType is ignored because every cell uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_gallery_lib_media_list_item, parent, false),
            onItemClick
        )
    }
}
