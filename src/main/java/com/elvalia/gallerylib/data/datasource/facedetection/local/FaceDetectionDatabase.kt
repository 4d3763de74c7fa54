/*
 * Exposes the face-check DAO and hands out a single Room database, built lazily on the application
 * context.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Cache of face checks, one database per process.
 */
@Database(entities = [FaceDetectionDaoItem::class], version = 1)
abstract class FaceDetectionDatabase : RoomDatabase() {
    abstract fun faceDetectionDao(): DetectedPhotoDao

    companion object {
        @Volatile
        private var instance: FaceDetectionDatabase? = null

        fun getDatabase(context: Context): FaceDetectionDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    FaceDetectionDatabase::class.java,
                    "gallerylib_face_detection.db"
                ).build().also { instance = it }
            }
    }
}
