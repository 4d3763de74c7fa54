/*
 * Pairs a gallery media request with the items loaded for it.
 */
package app.gallery

import gallery.GalleryMediaItem
import gallery.GalleryMediaRequest

data class GalleryMediaDataSourceResult(
    val request: GalleryMediaRequest,
    val galleryMediaDataList: List<GalleryMediaItem>,
)
