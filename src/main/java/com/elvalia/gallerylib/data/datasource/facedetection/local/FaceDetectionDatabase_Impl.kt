/*
 * Supplies Room's open helper, invalidation tracker and DAO for FaceDetectionDatabase.
 * createOpenHelper wraps a version-1 RoomOpenHelper delegate in the helper that the configured
 * factory builds. That delegate creates or drops the single detected_photos table and starts
 * invalidation tracking on open.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's annotation processor would generate for FaceDetectionDatabase (none runs here).
 */
class FaceDetectionDatabase_Impl : FaceDetectionDatabase() {
    /**
     * by lazy: one DetectedPhotoDaoImpl per database, made on the first faceDetectionDao() call.
     */
    private val dao by lazy { DetectedPhotoDaoImpl(this) }

    override fun faceDetectionDao(): DetectedPhotoDao = dao

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "detected_photos")

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // photo_path is the primary key and the only nullable column. is_face_small is
                // stored as an INTEGER column, the way Room maps a Boolean.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `detected_photos` (`photo_path` TEXT, `image_id` INTEGER NOT NULL," +
                        " `face_count` INTEGER NOT NULL, `is_face_small` INTEGER NOT NULL, PRIMARY KEY(`photo_path`))"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `detected_photos`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }, "5d0ff1d6c8f5b1d34e6e5b0f3a8f1c21", "5d0ff1d6c8f5b1d34e6e5b0f3a8f1c21")
        // The !! throws when the configuration has no helper factory.
        return config.sqliteOpenHelperFactory!!.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build()
        )
    }

    override fun clearAllTables() {
        // false because detected_photos has no foreign keys. Every row of the table is deleted.
        performClear(false, "detected_photos")
    }
}
