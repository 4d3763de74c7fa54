/*
 * Pairs a gallery item with its face-detection record, which may be null.
 */
package gallery

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDaoItem

data class GalleryMediaItemData(
    val galleryMediaItem: GalleryMediaItem,
    val faceDetectionDaoItem: FaceDetectionDaoItem?
)
