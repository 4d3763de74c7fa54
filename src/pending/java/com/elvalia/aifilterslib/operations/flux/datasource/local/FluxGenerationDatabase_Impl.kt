/*
 * Implements FluxGenerationDatabase on Room's open-helper machinery for the single flux_generation
 * table. createOpenHelper wraps a version-1 RoomOpenHelper delegate in a SupportSQLiteOpenHelper
 * built by the configured factory. The delegate creates or drops the table and records the
 * identity hash in room_master_table. It also checks that the on-disk table matches the expected
 * columns and forwards lifecycle events to registered callbacks. onOpen stores the connection and
 * starts the invalidation tracker that watches flux_generation. No auto-migrations are declared.
 */
package com.elvalia.aifilterslib.operations.flux.datasource.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DbUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converter.PendingInvoiceRequestConverter
import java.util.HashMap
import java.util.HashSet

@Suppress("ktlint")
@SuppressWarnings("unchecked", "deprecation")
internal class FluxGenerationDatabase_Impl : FluxGenerationDatabase() {
    /**
     * Both maps are empty, so flux_generation is watched by its name alone, with no shadow-table
     * or view mapping onto it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val tableClusterStateIndices = HashMap<String, String>(0)
        val tableOriginToShadowIndices = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            tableClusterStateIndices,
            tableOriginToShadowIndices,
            "flux_generation",
        )
    }

    override fun createOpenHelper(
        config: DatabaseConfiguration,
    ): SupportSQLiteOpenHelper {
        // Delegate(1) is the schema version the file is opened at; a file at another version goes
        // through migration instead of createAllTables.
        val openHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(1) {
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Column names, types and nullability here must agree with the TableInfo
                        // built in onValidateSchema, or validation of this table fails.
                        db.execSQL(
                            "CREATE TABLE IF NOT EXISTS `flux_generation` (`correlationID` TEXT NOT" +
                                " NULL, `createdAt` INTEGER NOT NULL, `fluxGenerationContext` TEXT," +
                                " PRIMARY KEY(`correlationID`))",
                        )
                        // room_master_table keeps a single row whose identity_hash Room compares
                        // on open with the hash passed to RoomOpenHelper below, to spot a schema
                        // change made without a version change.
                        db.execSQL(
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY" +
                                " KEY,identity_hash TEXT)",
                        )
                        // INSERT OR REPLACE keeps that fixed row unique when tables are created
                        // again.
                        db.execSQL(
                            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42," +
                                " '61c6bfd27ae8d16803e68dafa0c3ca28')",
                        )
                    }

                    // Destructive path: drops the only table, then notifies every registered
                    // callback that the data was wiped.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `flux_generation`")
                        // mCallbacks is read once into a local so the null check and the loop use
                        // the same list.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Only forwards the create event to registered callbacks; the tables already
                    // exist from createAllTables.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // Stores the connection for RoomDatabase's own use, then starts tracking
                    // flux_generation, and only then notifies callbacks so they see a ready
                    // database.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Left empty: nothing has to be prepared before migrations run.
                    override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    }

                    override fun onPostMigrate(db: SupportSQLiteDatabase) {
                        // Removes FTS sync triggers after a migration; this schema declares no FTS
                        // tables.
                        DbUtil.dropFtsSyncTriggers(db)
                    }

                    // Builds the expected TableInfo from the entity's three columns and compares
                    // it with what TableInfo.read finds on disk; any difference yields an invalid
                    // result whose message shows both.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsFluxGeneration = HashMap<String, TableInfo.Column>(3)
                        // Column arguments are name, type affinity, notNull, primary-key position
                        // (1 is the first key column, 0 means not in the key), default value and
                        // origin, so correlationID is the sole key.
                        _columnsFluxGeneration["correlationID"] =
                            TableInfo.Column(
                                "correlationID",
                                "TEXT",
                                true,
                                1,
                                null,
                                TableInfo.CREATED_FROM_ENTITY,
                            )
                        _columnsFluxGeneration["createdAt"] =
                            TableInfo.Column(
                                "createdAt",
                                "INTEGER",
                                true,
                                0,
                                null,
                                TableInfo.CREATED_FROM_ENTITY,
                            )
                        // fluxGenerationContext is the only nullable column, matching the TEXT
                        // column without NOT NULL in createAllTables.
                        _columnsFluxGeneration["fluxGenerationContext"] =
                            TableInfo.Column(
                                "fluxGenerationContext",
                                "TEXT",
                                false,
                                0,
                                null,
                                TableInfo.CREATED_FROM_ENTITY,
                            )
                        // No foreign keys or indices are expected on flux_generation.
                        val _foreignKeysFluxGeneration = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesFluxGeneration = HashSet<TableInfo.Index>(0)
                        val _infoFluxGeneration =
                            TableInfo(
                                "flux_generation",
                                _columnsFluxGeneration,
                                _foreignKeysFluxGeneration,
                                _indicesFluxGeneration,
                            )
                        val _existingFluxGeneration =
                            TableInfo.read(db, "flux_generation")
                        // A mismatch is returned, not thrown; RoomOpenHelper turns an invalid
                        // result into an exception carrying this message.
                        if (!_infoFluxGeneration.equals(_existingFluxGeneration)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "flux_generation(com.elvalia.aifilterslib.operations.flux.datasource.local.FluxGenerationEntity).\n" +
                                    " Expected:\n" + _infoFluxGeneration + "\n" +
                                    " Found:\n" + _existingFluxGeneration,
                            )
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "61c6bfd27ae8d16803e68dafa0c3ca28",
                "9465c5db3a5361e3454b06e11b8f6034",
            )
        // Passes openHelper as the callback, so the file named in config is opened through the
        // configured factory and the delegate above handles create, upgrade and open.
        val _sqliteConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No auto-migrations exist, so an empty list is returned whatever specs are supplied.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * No AutoMigrationSpec classes are required.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecs
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[PendingInvoiceRequestConverter::class.java] = emptyList()
        return _typeConvertersMap
    }
}
