package com.elvalia.gallerylib.data.datasource.facedetection.local

import android.net.Uri

/**
 * Face checks cached by photo uri.
 */
class FaceDetectionLocalDataSource(val faceDetectionDao: DetectedPhotoDao) {

    suspend fun existInCache(mediaUri: Uri): Boolean = faceDetectionDao.countByPath(mediaUri.toString()) > 0

    /**
     * Stores the check (timeStamp goes into the image_id column) and returns the stored row.
     */
    suspend fun cachePhotoItem(mediaUri: Uri, timeStamp: Long, faceCount: Int, isFaceSmall: Boolean): FaceDetectionDaoItem {
        val item = FaceDetectionDaoItem(faceCount, timeStamp, mediaUri.toString(), isFaceSmall)
        faceDetectionDao.insert(item)
        return item
    }
}
