/*
 * Gives Room the open helper, invalidation tracker and DAO for RecordDatabase. createOpenHelper
 * wraps a RoomOpenHelper delegate with schema version 1 and identity hash record_entity_v1 in the
 * helper that the configured factory builds. On open, the delegate stores the database handle and
 * starts the invalidation tracker, then forwards the event to registered callbacks. The DAO is
 * built once, on the first recordDao() call.
 */
package com.elvalia.filebox.recorder.client

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Implementation of RecordDatabase as Room's generator would write it: one table, record_entity,
 * with the columns RecordDaoImpl reads and writes.
 */
@Suppress(names = ["DEPRECATION", "DEPRECATION_ERROR"])
class RecordDatabase_Impl : RecordDatabase() {

    /**
     * Lazy, so one RecordDaoImpl is created on first use and shared by later calls. It is handed
     * this database.
     */
    private val dao = lazy { RecordDaoImpl(this) }

    override fun recordDao(): RecordDao = dao.value

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // url is the primary key, so each url has at most one row. Every column is NOT
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The identity hash written here is the same string passed to RoomOpenHelper
                // below, which compares the stored hash with its own when the file is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'record_entity_v1')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `record_entity`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is RoomDatabase's handle to the open file. It is set before the
                // tracker and callbacks run against it.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "record_entity_v1", "record_entity_v1")
        // The !! throws when the configuration carries no helper factory.
        return config.sqliteOpenHelperFactory!!.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * There are no views or shadow tables, so both maps are empty, and record_entity is the only
     * tracked table.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "record_entity")

    override fun clearAllTables() {
        // false because record_entity has no foreign keys. performClear deletes every row of the
        // listed table.
        super.performClear(false, "record_entity")
    }
}
