/*
 * Loads one page of gallery media on the IO dispatcher and, for image-only galleries with a face
 * detection config, attaches face detection results to each item. getMediaItems builds a request
 * from the controller config and the page request, fetches the list through GalleryRepository,
 * then maps each item concurrently, handing images to detectFace. The face detection chain, from
 * the database DAO through the local and ML Kit sources to the repository, is built lazily, so
 * none of it is created until detectFace first reaches the repository.
 */
package com.elvalia.gallerylib.data.controller

import android.content.Context
import app.gallery.MediaStoreQuery
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.datasource.facedetection.local.DetectedPhotoDao
import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDatabase
import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionLocalDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitDataSource
import com.elvalia.gallerylib.data.repository.facedetection.FaceDetectionRepository
import com.elvalia.gallerylib.data.repository.facedetection.FaceDetectionRequest
import com.elvalia.gallerylib.data.repository.facedetection.FaceDetectionResult
import com.elvalia.gallerylib.data.repository.gallery.GalleryRepository
import gallery.FolderConfig
import gallery.GalleryMediaItem
import gallery.GalleryMediaItemData
import gallery.GalleryMediaRequest
import app.gallery2.FolderDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Gallery controller.
 */
class GalleryController(
    context: Context,
    val galleryControllerConfig: GalleryConfig
) {

    private val faceDetectionDao: DetectedPhotoDao by lazy {
        FaceDetectionDatabase.getDatabase(context).faceDetectionDao()
    }

    private val faceDetectionLocalDataSource: FaceDetectionLocalDataSource by lazy {
        FaceDetectionLocalDataSource(faceDetectionDao)
    }

    private val faceDetectionMLKitDataSource: FaceDetectionMLKitDataSource by lazy {
        FaceDetectionMLKitDataSource(context)
    }

    private val faceDetectionRepository: FaceDetectionRepository by lazy {
        FaceDetectionRepository(faceDetectionLocalDataSource, faceDetectionMLKitDataSource)
    }

    /**
     * Built eagerly, unlike the face detection objects, because every call to getMediaItems uses
     * it.
     */
    val galleryRepository: GalleryRepository = GalleryRepository(
        MediaStoreQuery(context),
        FolderDataSource(context)
    )

    suspend fun getMediaItems(request: MediaPageRequest): List<GalleryMediaItemData> {
        return withContext(Dispatchers.IO) {
            val mediaRequest = GalleryMediaRequest(
                galleryControllerConfig.galleryMediaType,
                request.pageIndex,
                request.loadCount,
                if (request.folderName.isNullOrEmpty()) {
                    FolderConfig.All(galleryControllerConfig.excludedFolders)
                } else {
                    FolderConfig.Single(request.folderName)
                }
            )

            galleryRepository.getMediaList(
                mediaRequest
            ).galleryMediaDataList.map {
                // Each item is processed in its own coroutine; awaitAll returns the results in the
                // original list order and throws if any item fails.
                async {
                    // Face detection runs only when the gallery is image-only and a face config is
                    // set; video and mixed galleries get items with no face data.
                    if (galleryControllerConfig.galleryMediaType == GalleryMediaType.IMAGE && galleryControllerConfig.faceDetectionConfig != null) {
                        detectFace(galleryControllerConfig.faceDetectionConfig?.maxFaceCount, it)
                    } else {
                        GalleryMediaItemData(it, null)
                    }
                }
            }.awaitAll()
        }
    }

    private suspend fun detectFace(
        faceDetectionMaxFaceCount: Int?,
        it: GalleryMediaItem
    ): GalleryMediaItemData {
        // A null limit skips detection and returns the item without face data.
        if (faceDetectionMaxFaceCount == null) {
            return GalleryMediaItemData(
                galleryMediaItem = it,
                faceDetectionDaoItem = null
            )
        }
        val faceDetectionResponse =
            faceDetectionRepository.detectFace(FaceDetectionRequest(it))
        // A failed detection still returns the item, just with no face data attached.
        return when (faceDetectionResponse) {
            is FaceDetectionResult.Failed -> GalleryMediaItemData(
                galleryMediaItem = it,
                faceDetectionDaoItem = null
            )
            is FaceDetectionResult.Success -> {
                val daoItem = faceDetectionResponse.faceDetectionDaoItem
                // Keeps the face data only for one up to maxFaceCount minus one faces that are not
                // small; with a limit of 3, counts 1 and 2 pass while 0 and 3 are dropped, and a
                // limit of 1 or less lets nothing through.
                if (daoItem.faceCount in 1 until faceDetectionMaxFaceCount && !daoItem.isFaceSmall) {
                    GalleryMediaItemData(
                        galleryMediaItem = it,
                        faceDetectionDaoItem = daoItem
                    )
                } else {
                    GalleryMediaItemData(
                        galleryMediaItem = it,
                        faceDetectionDaoItem = null
                    )
                }
            }
        }
    }

}
