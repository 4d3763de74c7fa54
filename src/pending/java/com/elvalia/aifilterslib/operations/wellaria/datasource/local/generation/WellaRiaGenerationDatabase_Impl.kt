/*
 * Opens the SQLite database for WellaRiaGenerationDatabase at schema version 1 through a
 * RoomOpenHelper delegate. On a fresh file the delegate creates the wellaria_generation table and
 * stores the identity hash. On every open it keeps the handle and starts invalidation tracking,
 * and it checks the live table against the expected columns. Each lifecycle event is passed on to
 * any registered callbacks, and no auto-migrations are declared.
 */
package com.elvalia.aifilterslib.operations.wellaria.datasource.local.generation

import androidx.annotation.NonNull
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AiMixGenerationDao
import java.util.Collections

class WellaRiaGenerationDatabase_Impl : WellaRiaGenerationDatabase() {
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 matches the @Database version; the two strings after the delegate are the
        // identity and legacy hashes that Room checks against room_master_table on open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(@NonNull db: SupportSQLiteDatabase) {
                // correlationID is the non-null primary key, so two rows can never share an ID;
                // only wellaRiaGenerationContext may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wellaria_generation` (`correlationID` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `wellaRiaGenerationContext` TEXT, PRIMARY KEY(`correlationID`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps one master row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0721855c4b1153c675758e236cfc9f04')")
            }

            override fun dropAllTables(@NonNull db: SupportSQLiteDatabase) {
                // All stored generations are lost; registered callbacks then get
                // onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `wellaria_generation`")
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (roomCallback in callbacks) {
                        roomCallback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(@NonNull db: SupportSQLiteDatabase) {
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (roomCallback in callbacks) {
                        roomCallback.onCreate(db)
                    }
                }
            }

            override fun onOpen(@NonNull db: SupportSQLiteDatabase) {
                // The handle is stored first, so the tracker and the callbacks that follow see an
                // open, tracked database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (roomCallback in callbacks) {
                        roomCallback.onOpen(db)
                    }
                }
            }

            override fun onPostMigrate(@NonNull db: SupportSQLiteDatabase) { }

            override fun onPreMigrate(@NonNull db: SupportSQLiteDatabase) {
                // Runs before any migration step; this schema declares no FTS tables.
                dropFtsSyncTriggers(db)
            }

            @NonNull
            override fun onValidateSchema(@NonNull db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val map = HashMap<String, TableInfo.Column>(3)
                // The primary key position 1 marks correlationID as the sole key column; createdAt
                // and wellaRiaGenerationContext use 0.
                map["correlationID"] = TableInfo.Column("correlationID", "TEXT", true, 1, null, 1)
                map["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
                // wellaRiaGenerationContext is the only nullable column, matching the TEXT column
                // without NOT NULL.
                map["wellaRiaGenerationContext"] =
                    TableInfo.Column("wellaRiaGenerationContext", "TEXT", false, 0, null, 1)
                // With no expected foreign keys or indices, adding either to the live table makes
                // validation fail.
                val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                val indices = HashSet<TableInfo.Index>(0)
                val expected = TableInfo("wellaria_generation", map, foreignKeys, indices)
                val existing = TableInfo.read(db, "wellaria_generation")
                // A mismatch, such as createdAt being nullable on disk, returns false with both
                // schemas in the message; a match returns true.
                return if (expected != existing) RoomOpenHelper.ValidationResult(
                    false,
                    "wellaria_generation(com.elvalia.aifilterslib.operations.wellaria.datasource.local.generation.WellaRiaGenerationEntity).\n Expected:\n$expected\n Found:\n$existing"
                ) else RoomOpenHelper.ValidationResult(true, null)
            }
        }, "0721855c4b1153c675758e236cfc9f04", "db79dc7e835c56df9faa25108dec38f0")
        val builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        builder.name(config.name)
        // The callback routes the helper's create, open and upgrade events to the delegate above.
        builder.callback(callback)
        val configuration = builder.build()
        // Whichever factory the configuration holds builds the helper, so the caller picks the
        // SQLite backend.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val map = HashMap<String, String>(0)
        val map1 = HashMap<String, Set<String>>(0)
        // Only wellaria_generation is observed; there are no shadow tables or views to map.
        return InvalidationTracker(this, map, map1, "wellaria_generation")
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        // AiMixGenerationDao maps to an empty list, so it needs no type converters.
        map[AiMixGenerationDao::class.java] = Collections.emptyList()
        return map
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No auto-migration specs are required, and getAutoMigrations below returns none.
        return HashSet()
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }
}
