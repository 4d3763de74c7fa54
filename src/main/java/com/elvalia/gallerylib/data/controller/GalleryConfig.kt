package com.elvalia.gallerylib.data.controller

import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaType

/**
 * What the gallery shows: the media type, the face check (null for none) and the folders left out.
 */
data class GalleryConfig(
    val galleryMediaType: GalleryMediaType,
    val faceDetectionConfig: FaceDetectionConfig?,
    val excludedFolders: List<String>
)
