/*
 * Display state for one gallery cell: the media item, its selection count and index, and whether
 * the same item may be picked more than once.
 */
package gallery.media

import gallery.GalleryMediaItemData

data class MediaListItemViewState(
    val mediaItem: GalleryMediaItemData,
    val addedCount: Int,
    val addedIndex: Int,
    val allowDuplicatedSelection: Boolean
)
