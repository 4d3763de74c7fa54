package com.elvalia.gallerylib.data.datasource.facedetection.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached face check of a photo, keyed by the photo's uri string.
 */
@Entity(tableName = "detected_photos")
class FaceDetectionDaoItem(
    @JvmField @ColumnInfo(name = "face_count") val faceCount: Int,
    @JvmField @ColumnInfo(name = "image_id") val imageId: Long,
    @JvmField @PrimaryKey @ColumnInfo(name = "photo_path") val filePath: String?,
    @JvmField @ColumnInfo(name = "is_face_small") val isFaceSmall: Boolean
)
