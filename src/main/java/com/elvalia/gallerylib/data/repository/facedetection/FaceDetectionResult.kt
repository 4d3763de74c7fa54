/*
 * Outcome of a face-detection request: either the cached face-count row for the item, or the error
 * raised by detection.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDaoItem

sealed class FaceDetectionResult {
    data class Success(
        val faceDetectionDaoItem: FaceDetectionDaoItem
    ) : FaceDetectionResult()

    data class Failed(
        val error: Throwable
    ) : FaceDetectionResult()
}
