/*
 * Pairs a media request with the items loaded for it, so callers know which page they received.
 */
package com.elvalia.gallerylib.data.repository.gallery

import gallery.GalleryMediaItem
import gallery.GalleryMediaRequest

data class GalleryMediaResult(
    val request: GalleryMediaRequest,
    val galleryMediaDataList: List<GalleryMediaItem>
)
