package com.elvalia.filebox.recorder.client

import androidx.room.RoomDatabase

/**
 * Room database of the file records (table record_entity); RecordDatabase_Impl is its
 * implementation.
 */
abstract class RecordDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao
}
