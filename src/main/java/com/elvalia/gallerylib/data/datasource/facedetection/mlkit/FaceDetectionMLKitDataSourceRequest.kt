package com.elvalia.gallerylib.data.datasource.facedetection.mlkit

import android.net.Uri

/**
 * Represents a request object for face detection request.
 *
 * @property mediaUri the uri of media that will be processed.
 * @property imageId the id of media that will be processed.
 * @property photoSize the size of thumbnail
 * @property imageWidth the width of the original image, used to scale detected faces
 */
internal data class FaceDetectionMLKitDataSourceRequest(
    val mediaUri: Uri,
    val imageId: Long,
    val photoSize: Int = 300,
    val imageWidth: Int = -1
)
