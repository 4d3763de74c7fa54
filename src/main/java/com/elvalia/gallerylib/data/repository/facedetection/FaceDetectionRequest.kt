/*
 * Wraps the gallery media item whose URI and id drive face detection.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import gallery.GalleryMediaItem

data class FaceDetectionRequest(
    val mediaItem: GalleryMediaItem
)
