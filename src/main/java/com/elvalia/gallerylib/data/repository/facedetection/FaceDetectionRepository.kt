/*
 * Answers a face-detection request for one gallery item, preferring a locally cached result over
 * running ML Kit again. All work runs on the IO dispatcher. On a cache miss the ML Kit data source
 * runs detection. An error becomes Failed, while a success is first written to the local cache and
 * the stored row is returned, so later requests for the same URI can hit the cache.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionLocalDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitDataSourceRequest
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceDetectionRepository(
    private val faceDetectionLocalDataSource: FaceDetectionLocalDataSource,
    private val faceDetectionMLKitDataSource: FaceDetectionMLKitDataSource,
) {

    suspend fun detectFace(request: FaceDetectionRequest): FaceDetectionResult {
        return withContext(Dispatchers.IO) {
            val itemUri =
                request.mediaItem.mediaUri
            // On a hit, the stored row is looked up by the URI's string form and no detection
            // runs.
            if (faceDetectionLocalDataSource.existInCache(itemUri)) {
                FaceDetectionResult.Success(
                    faceDetectionLocalDataSource.faceDetectionDao.findByPath(itemUri.toString())
                )
            } else {

                // The item id picks the thumbnail to check; the URI is what the result is cached
                // under.
                val detectFace = faceDetectionMLKitDataSource.detectFace(
                    FaceDetectionMLKitDataSourceRequest(
                        mediaUri = itemUri,
                        imageId = request.mediaItem.id
                    )
                )

                when (detectFace) {
                    is FaceDetectionMLKitResult.Error -> {
                        FaceDetectionResult.Failed(detectFace.error)
                    }
                    is FaceDetectionMLKitResult.Success -> {
                        val cacheItem =
                            faceDetectionLocalDataSource.cachePhotoItem(
                                mediaUri = itemUri,
                                timeStamp = 1,
                                faceCount = detectFace.faceCount,
                                isFaceSmall = detectFace.isFaceSmall
                            )
                        // The caller receives the row returned by cachePhotoItem, not the raw ML
                        // Kit counts.
                        FaceDetectionResult.Success(cacheItem)
                    }
                }
            }
        }
    }
}
