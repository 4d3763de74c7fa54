package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionLocalDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitRequest
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitResult
import kotlinx.coroutines.t0_2
import kotlinx.coroutines.withContext

class FaceDetectionRepository(
    private val faceDetectionLocalDataSource: FaceDetectionLocalDataSource,
    private val faceDetectionMLKitDataSource: FaceDetectionMLKitDataSource,
) {

    suspend fun detectFace(request: FaceDetectionRequest): FaceDetectionResult {
        // Both the cache lookup and detection run inside this context rather than the caller's.
        return withContext(t0_2.b) {
            val itemUri =
                request.mediaItem.mediaUri
            // A cached URI skips ML Kit detection entirely, so cached results are returned as
            // stored.
            if (faceDetectionLocalDataSource.existInCache(itemUri)) {
                FaceDetectionResult.Success(
                    faceDetectionLocalDataSource.faceDetectionDao.getDaoItem(itemUri.toString())
                )
            } else {

                // The item id is passed only as debugImageId; the URI is what identifies the
                // image.
                val detectFace = faceDetectionMLKitDataSource.detectFace(
                    FaceDetectionMLKitRequest(
                        mediaUri = itemUri,
                        debugImageId = request.mediaItem.id
                    )
                )

                when (detectFace) {
                    is FaceDetectionMLKitResult.Failed -> {
                        // A failed detection is not cached, so the same URI is detected again on
                        // the next call.
                        FaceDetectionResult.Failed(detectFace.error)
                    }
                    is FaceDetectionMLKitResult.Success -> {
                        // A success is written to the cache before being returned, so later calls
                        // for this URI take the cache branch.
                        val cacheItem =
                            faceDetectionLocalDataSource.cachePhotoItem(
                                mediaUri = itemUri,
                                timeStamp = 1,
                                faceCount = detectFace.faceCount,
                                isFaceSmall = detectFace.isFaceSmall
                            )
                        FaceDetectionResult.Success(cacheItem)
                    }
                }
            }
        }
    }
}
