package gallery.media

import androidx.recyclerview.widget.DiffUtil

/**
 * Cells are the same media when their ids match; they look the same when the whole state (the
 * selection count and order included) is equal.
 */
object MediaListItemDiffCallback : DiffUtil.ItemCallback<MediaListItemViewState>() {
    override fun areItemsTheSame(oldItem: MediaListItemViewState, newItem: MediaListItemViewState): Boolean =
        oldItem.mediaItem.galleryMediaItem.id == newItem.mediaItem.galleryMediaItem.id

    override fun areContentsTheSame(oldItem: MediaListItemViewState, newItem: MediaListItemViewState): Boolean =
        oldItem == newItem
}
