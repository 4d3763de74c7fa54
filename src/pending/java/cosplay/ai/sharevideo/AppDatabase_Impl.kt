/*
 * Implements AppDatabase on Room's runtime for the SlideEntity, AudioEntity and StoryEntity
 * tables. createOpenHelper supplies the SQL that creates and drops them, the identity hash stored
 * in room_master_table, and a schema check run against the live database. The invalidation tracker
 * watches the same three tables, and clearAllTables empties them in one transaction. No type
 * converters, auto-migration specs or auto migrations are declared.
 */
package cosplay.ai.sharevideo

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AudioDao
import dao.SlideDao
import dao.StoryDao
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * RoomOpenHelper calls createAllTables for a new file, compares the stored identity hash on
   * open, and runs onValidateSchema after creating or migrating. The hash passed below must match
   * the one that createAllTables writes.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SlideEntity` (`path` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `AudioEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `path` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // A single row with a fixed id holds the identity hash that later opens compare against;
        // INSERT OR REPLACE keeps it to that one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bad93f97f0679368f5a609b1fbbf418')")
      }

      // Drops every table, then tells each registered callback that a destructive migration
      // happened. mCallbacks is null when no callbacks were added.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `SlideEntity`")
        db.execSQL("DROP TABLE IF EXISTS `AudioEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoryEntity`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so both are ready when the callbacks are called.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // open database. The first mismatch returns false with an Expected/Found message, and
      // opening then fails.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsSlideEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Column arguments are name, type, not-null, primary-key position, default and origin.
        // Here path is NOT NULL and outside the key, and id is nullable at key position 1,
        // matching the CREATE statement.
        _columnsSlideEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlideEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlideEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSlideEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSlideEntity: TableInfo = TableInfo("SlideEntity", _columnsSlideEntity,
            _foreignKeysSlideEntity, _indicesSlideEntity)
        val _existingSlideEntity: TableInfo = TableInfo.read(db, "SlideEntity")
        // TableInfo equality compares name, columns, foreign keys and indices, so any change to a
        // CREATE statement must be mirrored in these checks.
        if (!_infoSlideEntity.equals(_existingSlideEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SlideEntity(cosplay.ai.sharevideo.SlideEntity).
              | Expected:
              |""".trimMargin() + _infoSlideEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSlideEntity)
        }
        val _columnsAudioEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsAudioEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAudioEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAudioEntity: TableInfo = TableInfo("AudioEntity", _columnsAudioEntity,
            _foreignKeysAudioEntity, _indicesAudioEntity)
        val _existingAudioEntity: TableInfo = TableInfo.read(db, "AudioEntity")
        if (!_infoAudioEntity.equals(_existingAudioEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AudioEntity(cosplay.ai.sharevideo.AudioEntity).
              | Expected:
              |""".trimMargin() + _infoAudioEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAudioEntity)
        }
        // In StoryEntity only title may be null; createdAt, like path, is NOT NULL.
        val _columnsStoryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsStoryEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoryEntity: TableInfo = TableInfo("StoryEntity", _columnsStoryEntity,
            _foreignKeysStoryEntity, _indicesStoryEntity)
        val _existingStoryEntity: TableInfo = TableInfo.read(db, "StoryEntity")
        if (!_infoStoryEntity.equals(_existingStoryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |StoryEntity(cosplay.ai.sharevideo.StoryEntity).
              | Expected:
              |""".trimMargin() + _infoStoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingStoryEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6bad93f97f0679368f5a609b1fbbf418", "4aa57d699d6bd8dc94c0295751760310")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks writes to the three tables so that observers of them are notified; the empty maps mean
   * there are no shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mapOf(), mapOf(), "SlideEntity", "AudioEntity", "StoryEntity")

  public override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // defer_foreign_keys is used from Lollipop on. On older versions, foreign-key enforcement is
    // switched off for the whole clear and switched back on in finally.
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      // The schema declares no foreign keys, so the delete order among the three tables doesn't
      // matter.
      _db.execSQL("DELETE FROM `SlideEntity`")
      _db.execSQL("DELETE FROM `AudioEntity`")
      _db.execSQL("DELETE FROM `StoryEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // A full WAL checkpoint and a VACUUM shrink the file after the deletes. VACUUM is skipped
      // inside an outer transaction, where SQLite rejects it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO is listed with no required type converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SlideDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AudioDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec?>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so Room has no automatic migration to apply.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec?>, AutoMigrationSpec?>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
