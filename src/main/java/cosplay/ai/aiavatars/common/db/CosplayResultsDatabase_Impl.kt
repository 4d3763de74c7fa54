/*
 * Creates, checks and opens a SQLite schema of four tables: CosplayResultsAiAvatar, AnimateDiff,
 * CosplayAiVideoResults and CosplayFluxVideoResults. They share purchase, upload-argument and
 * upload-response columns, and the database hands out one DAO object per table. createOpenHelper
 * wires a RoomOpenHelper delegate that Room drives as the file moves through its lifecycle:
 * createAllTables builds a new file, the migrations from getAutoMigrations upgrade an older one,
 * and dropAllTables then createAllTables serve a destructive rebuild. After a create or an
 * upgrade, onValidateSchema compares the tables on disk with the expected layout. Every table name
 * appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means editing all of those places together.
 */
package cosplay.ai.aiavatars.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.results.db.AddExceptionColumnsMigration
import app.results.db.AiVideoResultDao
import app.results.db.AiVideoResultDaoImpl
import app.results.db.AnimateDiffResultDao
import app.results.db.AnimateDiffResultDaoImpl
import app.results.db.CosplayResultDao
import app.results.db.CosplayResultDaoImpl
import app.results.db.EmptyMigration24To25
import app.results.db.FluxVideoResultDao
import app.results.db.FluxVideoResultDaoImpl
import app.results.db.RebuildAnimateDiffTable
import app.results.db.AddCosplayAvatarColumns
import app.results.db.AddUploadUrlResponseColumns
import app.results.db.Migration21To22
import app.results.db.Migration22To23

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "DEPRECATION_ERROR"])
class CosplayResultsDatabase_Impl : CosplayResultsDatabase() {
  /**
   * Each DAO is built on its first request and then reused for the life of this database object,
   * and it receives this database to run its statements through. The default lazy mode takes a
   * lock during the first build, so two threads asking at the same moment still get one shared
   * instance rather than two.
   */
  private val _aiAvatarDao: Lazy<CosplayResultDaoImpl> = lazy {
    CosplayResultDaoImpl(this)
  }

  /**
   * This one is built only when animateDiffResultDao is first called, so a process that never
   * reads or writes the AnimateDiff table never creates it.
   */
  private val _animateDiffDao: Lazy<AnimateDiffResultDaoImpl> = lazy {
    AnimateDiffResultDaoImpl(this)
  }

  /**
   * Backs aiVideoResultDao. Like the others, it gets this database object rather than a raw SQLite
   * handle, so its queries go through Room's own transaction and invalidation handling.
   */
  private val _aiVideoDao: Lazy<AiVideoResultDaoImpl> = lazy {
    AiVideoResultDaoImpl(this)
  }

  /**
   * Backs fluxVideoResultDao. It is the only DAO whose table has the exceptionType and
   * exceptionState columns.
   */
  private val _fluxVideoDao: Lazy<FluxVideoResultDaoImpl> = lazy {
    FluxVideoResultDaoImpl(this)
  }

  /**
   * Room calls this while it builds the database. The helper it returns opens the file when a
   * connection is first requested and routes create, upgrade and open events into the delegate
   * defined below.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built for schema version 25, and a file with a lower stored version is
    // upgraded through the registered migrations. Of the two strings passed after the delegate,
    // the first is the identity hash that createAllTables writes. RoomOpenHelper also accepts the
    // second when it compares them with the hash stored in the file. If the stored hash matches
    // neither, the open fails.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(25) {
      // Runs on a brand-new file and again after dropAllTables. Every statement uses IF NOT
      // EXISTS, so running it over tables that already exist leaves them and their rows as they
      // are. A stale table with a different layout is not altered here; onValidateSchema is what
      // catches the difference.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The names, types and nullability here must agree with the 26 entries checked in
        // onValidateSchema. Only isUploaded is NOT NULL. Because purchaseId is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite assigns the next id when an insert leaves it null and does not
        // hand out the ids of deleted rows again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CosplayResultsAiAvatar` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentcollection_id` TEXT, `uploadArgumentimageList` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentskinType` TEXT, `uploadArgumentfaceSwapSelections` TEXT, `uploadArgumentfaceSwapCollection` TEXT, `uploadArgumentmodelId` TEXT, `uploadArgumentversion` TEXT, `uploadArgumentimageListMulti` TEXT, `uploadArgumentpeopleList` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT, `uploadUrlResponsecorrelation_id` TEXT, `uploadUrlResponsecompleted_url` TEXT, `uploadUrlResponsemodel_id` TEXT, `uploadUrlResponseupload_urls` TEXT, `uploadUrlResponsecontent` TEXT)")
        // Because this index is UNIQUE, two avatar rows cannot share a non-null correlation_id.
        // SQLite still allows any number of rows whose correlation_id is NULL, since the column
        // itself is nullable.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CosplayResultsAiAvatar_correlation_id` ON `CosplayResultsAiAvatar` (`correlation_id`)")
        // This table has 20 columns and lacks the galbeRio, modelId, version, imageListMulti and
        // peopleList fields, but adds uploadArgumentanimateDiffProducts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnimateDiff` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentimageList` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentanimateDiffProducts` TEXT, `uploadArgumentskinType` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT, `uploadUrlResponsecorrelation_id` TEXT, `uploadUrlResponsecompleted_url` TEXT, `uploadUrlResponsemodel_id` TEXT, `uploadUrlResponseupload_urls` TEXT, `uploadUrlResponsecontent` TEXT)")
        // Unlike the indexes on the other three tables, this one is not UNIQUE, so several
        // AnimateDiff rows may carry the same correlation_id. onValidateSchema expects the same,
        // with false as the uniqueness argument of its Index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnimateDiff_correlation_id` ON `AnimateDiff` (`correlation_id`)")
        // This table stores zalreRioGenerationResultDatacontent in place of the resultUiData
        // pair and has no uploadArgumentimageList, for 24 columns in total.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CosplayAiVideoResults` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentcollection_id` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentskinType` TEXT, `uploadArgumentfaceSwapSelections` TEXT, `uploadArgumentfaceSwapCollection` TEXT, `uploadArgumentmodelId` TEXT, `uploadArgumentversion` TEXT, `uploadArgumentimageListMulti` TEXT, `uploadArgumentpeopleList` TEXT, `zalreRioGenerationResultDatacontent` TEXT, `uploadUrlResponsecorrelation_id` TEXT, `uploadUrlResponsecompleted_url` TEXT, `uploadUrlResponsemodel_id` TEXT, `uploadUrlResponseupload_urls` TEXT, `uploadUrlResponsecontent` TEXT)")
        // This index is unique like the avatar one, so a lookup by a non-null correlation_id in
        // this table can match at most one row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CosplayAiVideoResults_correlation_id` ON `CosplayAiVideoResults` (`correlation_id`)")
        // This table has 27 columns, the most of the four. It follows the avatar layout without
        // uploadArgumentimageList and adds exceptionType and exceptionState directly after
        // productType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CosplayFluxVideoResults` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `exceptionType` TEXT, `exceptionState` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentcollection_id` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentskinType` TEXT, `uploadArgumentfaceSwapSelections` TEXT, `uploadArgumentfaceSwapCollection` TEXT, `uploadArgumentmodelId` TEXT, `uploadArgumentversion` TEXT, `uploadArgumentimageListMulti` TEXT, `uploadArgumentpeopleList` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT, `uploadUrlResponsecorrelation_id` TEXT, `uploadUrlResponsecompleted_url` TEXT, `uploadUrlResponsemodel_id` TEXT, `uploadUrlResponseupload_urls` TEXT, `uploadUrlResponsecontent` TEXT)")
        // This index applies the same unique correlation_id rule as the avatar and AI video
        // tables.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CosplayFluxVideoResults_correlation_id` ON `CosplayFluxVideoResults` (`correlation_id`)")
        // This bookkeeping table holds the schema identity hash, which RoomOpenHelper reads back
        // on later opens to detect a file built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again
        // overwrites the hash instead of adding a second row. The value must stay equal to the
        // first hash string passed to RoomOpenHelper, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '780485e633ed3187a644078d041927f9')")
      }

      // Used when Room rebuilds the schema destructively. It drops only the four data tables and
      // leaves room_master_table in place, because createAllTables overwrites its row afterwards.
      // The callbacks run only after all four drops, so they see an empty schema.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `CosplayResultsAiAvatar`")
        db.execSQL("DROP TABLE IF EXISTS `AnimateDiff`")
        db.execSQL("DROP TABLE IF EXISTS `CosplayAiVideoResults`")
        db.execSQL("DROP TABLE IF EXISTS `CosplayFluxVideoResults`")
        // The null check covers a database built without callbacks. Otherwise each registered
        // callback is told about the destructive migration, in list order.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks see finished
      // tables. It is not called when an existing file is simply opened.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open handle is stored first so that this database object already refers to the live
        // connection when the tracker setup and the callbacks below run.
        mDatabase = db
        // Sets up the change tracking that invalidation observers rely on, for the four tables
        // named in createInvalidationTracker. It needs the open handle, which is why it comes
        // after the assignment above.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before the migrations of an upgrade. dropFtsSyncTriggers removes Room's FTS
      // content-sync triggers. The statements in createAllTables create none, so this only has an
      // effect on a file that already carries such triggers.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // There is nothing to do after migrating, because the schema check happens in
      // onValidateSchema, which RoomOpenHelper runs once the migrations are done.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, one table at a time in the same order as createAllTables. The first
      // mismatch returns at once, so later tables are not checked in that call. Each column entry
      // gives the name, declared type, NOT NULL flag and primary-key position, and columns are
      // compared by name, not by their order in the CREATE statement.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 26 equals the number of columns put below and in the CREATE statement. A
        // column added to the table needs a matching entry here, or validation reports a mismatch.
        val _columnsCosplayResultsAiAvatar: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(26)
        // Position 1 marks purchaseId as the first and only primary-key column; every other entry
        // in all four maps uses 0.
        _columnsCosplayResultsAiAvatar.put("purchaseId", TableInfo.Column("purchaseId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("invoiceToken", TableInfo.Column("invoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("correlation_id", TableInfo.Column("correlation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isUploaded is the only entry with notNull set to true, matching NOT NULL in the CREATE
        // statement. Every other column accepts null.
        _columnsCosplayResultsAiAvatar.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("productType", TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentproductType", TableInfo.Column("uploadArgumentproductType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentinvoiceToken", TableInfo.Column("uploadArgumentinvoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentroute", TableInfo.Column("uploadArgumentroute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentcollection_id", TableInfo.Column("uploadArgumentcollection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentimageList", TableInfo.Column("uploadArgumentimageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentgenderType", TableInfo.Column("uploadArgumentgenderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentskinType", TableInfo.Column("uploadArgumentskinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentfaceSwapSelections", TableInfo.Column("uploadArgumentfaceSwapSelections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentfaceSwapCollection", TableInfo.Column("uploadArgumentfaceSwapCollection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentmodelId", TableInfo.Column("uploadArgumentmodelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentversion", TableInfo.Column("uploadArgumentversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentimageListMulti", TableInfo.Column("uploadArgumentimageListMulti", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadArgumentpeopleList", TableInfo.Column("uploadArgumentpeopleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("resultUiDatacontent", TableInfo.Column("resultUiDatacontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("resultUiDataprocess", TableInfo.Column("resultUiDataprocess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadUrlResponsecorrelation_id", TableInfo.Column("uploadUrlResponsecorrelation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadUrlResponsecompleted_url", TableInfo.Column("uploadUrlResponsecompleted_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadUrlResponsemodel_id", TableInfo.Column("uploadUrlResponsemodel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadUrlResponseupload_urls", TableInfo.Column("uploadUrlResponseupload_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayResultsAiAvatar.put("uploadUrlResponsecontent", TableInfo.Column("uploadUrlResponsecontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // This set is empty because the table declares no foreign keys. The same holds for all
        // four tables, and clearAllTables relies on it.
        val _foreignKeysCosplayResultsAiAvatar: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCosplayResultsAiAvatar: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // true marks the index as unique. Its name, single column and ASC order must match the
        // CREATE UNIQUE INDEX statement exactly.
        _indicesCosplayResultsAiAvatar.add(TableInfo.Index("index_CosplayResultsAiAvatar_correlation_id", true, listOf("correlation_id"), listOf("ASC")))
        val _infoCosplayResultsAiAvatar: TableInfo = TableInfo("CosplayResultsAiAvatar", _columnsCosplayResultsAiAvatar, _foreignKeysCosplayResultsAiAvatar, _indicesCosplayResultsAiAvatar)
        // TableInfo.read builds the same structure from the file's actual schema. A missing table
        // comes back with no columns, so it never equals the expected info.
        val _existingCosplayResultsAiAvatar: TableInfo = TableInfo.read(db, "CosplayResultsAiAvatar")
        // On a mismatch the result is invalid, and RoomOpenHelper turns it into an error that
        // stops the open.
        if (!_infoCosplayResultsAiAvatar.equals(_existingCosplayResultsAiAvatar)) {
          // trimMargin strips everything up to each bar. The message therefore reads the table
          // with its entity class in parentheses, then Expected: with the expected info, a blank
          // line, then Found: with the info read from disk.
          return RoomOpenHelper.ValidationResult(false, """
              |CosplayResultsAiAvatar(cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity).
              | Expected:
              |""".trimMargin() + _infoCosplayResultsAiAvatar + """
              |
              | Found:
              |""".trimMargin() + _existingCosplayResultsAiAvatar)
        }
        // The capacity of 20 matches the AnimateDiff CREATE statement. There, imageList and
        // genderType come before route, unlike in the other tables, but that does not matter
        // because the maps are compared by key.
        val _columnsAnimateDiff: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsAnimateDiff.put("purchaseId", TableInfo.Column("purchaseId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("invoiceToken", TableInfo.Column("invoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("correlation_id", TableInfo.Column("correlation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("productType", TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentproductType", TableInfo.Column("uploadArgumentproductType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentinvoiceToken", TableInfo.Column("uploadArgumentinvoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentimageList", TableInfo.Column("uploadArgumentimageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentgenderType", TableInfo.Column("uploadArgumentgenderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentroute", TableInfo.Column("uploadArgumentroute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentanimateDiffProducts", TableInfo.Column("uploadArgumentanimateDiffProducts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadArgumentskinType", TableInfo.Column("uploadArgumentskinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("resultUiDatacontent", TableInfo.Column("resultUiDatacontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("resultUiDataprocess", TableInfo.Column("resultUiDataprocess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadUrlResponsecorrelation_id", TableInfo.Column("uploadUrlResponsecorrelation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadUrlResponsecompleted_url", TableInfo.Column("uploadUrlResponsecompleted_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadUrlResponsemodel_id", TableInfo.Column("uploadUrlResponsemodel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadUrlResponseupload_urls", TableInfo.Column("uploadUrlResponseupload_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimateDiff.put("uploadUrlResponsecontent", TableInfo.Column("uploadUrlResponsecontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnimateDiff: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAnimateDiff: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // false is the non-unique flag. Making the CREATE INDEX UNIQUE without flipping this, or
        // the reverse, makes validation fail for this table.
        _indicesAnimateDiff.add(TableInfo.Index("index_AnimateDiff_correlation_id", false, listOf("correlation_id"), listOf("ASC")))
        val _infoAnimateDiff: TableInfo = TableInfo("AnimateDiff", _columnsAnimateDiff, _foreignKeysAnimateDiff, _indicesAnimateDiff)
        val _existingAnimateDiff: TableInfo = TableInfo.read(db, "AnimateDiff")
        if (!_infoAnimateDiff.equals(_existingAnimateDiff)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AnimateDiff(cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity).
              | Expected:
              |""".trimMargin() + _infoAnimateDiff + """
              |
              | Found:
              |""".trimMargin() + _existingAnimateDiff)
        }
        // The capacity of 24 matches the AI video CREATE statement. This map is the only one that
        // checks zalreRioGenerationResultDatacontent, so renaming that column touches only this
        // table's CREATE statement and this entry.
        val _columnsCosplayAiVideoResults: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsCosplayAiVideoResults.put("purchaseId", TableInfo.Column("purchaseId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("invoiceToken", TableInfo.Column("invoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("correlation_id", TableInfo.Column("correlation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("productType", TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentproductType", TableInfo.Column("uploadArgumentproductType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentinvoiceToken", TableInfo.Column("uploadArgumentinvoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentroute", TableInfo.Column("uploadArgumentroute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentcollection_id", TableInfo.Column("uploadArgumentcollection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentgenderType", TableInfo.Column("uploadArgumentgenderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentskinType", TableInfo.Column("uploadArgumentskinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentfaceSwapSelections", TableInfo.Column("uploadArgumentfaceSwapSelections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentfaceSwapCollection", TableInfo.Column("uploadArgumentfaceSwapCollection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentmodelId", TableInfo.Column("uploadArgumentmodelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentversion", TableInfo.Column("uploadArgumentversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentimageListMulti", TableInfo.Column("uploadArgumentimageListMulti", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadArgumentpeopleList", TableInfo.Column("uploadArgumentpeopleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("zalreRioGenerationResultDatacontent", TableInfo.Column("zalreRioGenerationResultDatacontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadUrlResponsecorrelation_id", TableInfo.Column("uploadUrlResponsecorrelation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadUrlResponsecompleted_url", TableInfo.Column("uploadUrlResponsecompleted_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadUrlResponsemodel_id", TableInfo.Column("uploadUrlResponsemodel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadUrlResponseupload_urls", TableInfo.Column("uploadUrlResponseupload_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayAiVideoResults.put("uploadUrlResponsecontent", TableInfo.Column("uploadUrlResponsecontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCosplayAiVideoResults: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCosplayAiVideoResults: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesCosplayAiVideoResults.add(TableInfo.Index("index_CosplayAiVideoResults_correlation_id", true, listOf("correlation_id"), listOf("ASC")))
        val _infoCosplayAiVideoResults: TableInfo = TableInfo("CosplayAiVideoResults", _columnsCosplayAiVideoResults, _foreignKeysCosplayAiVideoResults, _indicesCosplayAiVideoResults)
        val _existingCosplayAiVideoResults: TableInfo = TableInfo.read(db, "CosplayAiVideoResults")
        if (!_infoCosplayAiVideoResults.equals(_existingCosplayAiVideoResults)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CosplayAiVideoResults(cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity).
              | Expected:
              |""".trimMargin() + _infoCosplayAiVideoResults + """
              |
              | Found:
              |""".trimMargin() + _existingCosplayAiVideoResults)
        }
        // The capacity of 27 covers the largest table. exceptionType and exceptionState are
        // checked only in this map, both as nullable TEXT.
        val _columnsCosplayFluxVideoResults: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(27)
        _columnsCosplayFluxVideoResults.put("purchaseId", TableInfo.Column("purchaseId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("invoiceToken", TableInfo.Column("invoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("correlation_id", TableInfo.Column("correlation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("productType", TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("exceptionType", TableInfo.Column("exceptionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("exceptionState", TableInfo.Column("exceptionState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentproductType", TableInfo.Column("uploadArgumentproductType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentinvoiceToken", TableInfo.Column("uploadArgumentinvoiceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentroute", TableInfo.Column("uploadArgumentroute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentcollection_id", TableInfo.Column("uploadArgumentcollection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentgenderType", TableInfo.Column("uploadArgumentgenderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentskinType", TableInfo.Column("uploadArgumentskinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentfaceSwapSelections", TableInfo.Column("uploadArgumentfaceSwapSelections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentfaceSwapCollection", TableInfo.Column("uploadArgumentfaceSwapCollection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentmodelId", TableInfo.Column("uploadArgumentmodelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentversion", TableInfo.Column("uploadArgumentversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentimageListMulti", TableInfo.Column("uploadArgumentimageListMulti", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadArgumentpeopleList", TableInfo.Column("uploadArgumentpeopleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("resultUiDatacontent", TableInfo.Column("resultUiDatacontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("resultUiDataprocess", TableInfo.Column("resultUiDataprocess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadUrlResponsecorrelation_id", TableInfo.Column("uploadUrlResponsecorrelation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadUrlResponsecompleted_url", TableInfo.Column("uploadUrlResponsecompleted_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadUrlResponsemodel_id", TableInfo.Column("uploadUrlResponsemodel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadUrlResponseupload_urls", TableInfo.Column("uploadUrlResponseupload_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCosplayFluxVideoResults.put("uploadUrlResponsecontent", TableInfo.Column("uploadUrlResponsecontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCosplayFluxVideoResults: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCosplayFluxVideoResults: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesCosplayFluxVideoResults.add(TableInfo.Index("index_CosplayFluxVideoResults_correlation_id", true, listOf("correlation_id"), listOf("ASC")))
        val _infoCosplayFluxVideoResults: TableInfo = TableInfo("CosplayFluxVideoResults", _columnsCosplayFluxVideoResults, _foreignKeysCosplayFluxVideoResults, _indicesCosplayFluxVideoResults)
        val _existingCosplayFluxVideoResults: TableInfo = TableInfo.read(db, "CosplayFluxVideoResults")
        // This is the last table checked, so reaching the return below means all four tables
        // matched their expected layout.
        if (!_infoCosplayFluxVideoResults.equals(_existingCosplayFluxVideoResults)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CosplayFluxVideoResults(cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity).
              | Expected:
              |""".trimMargin() + _infoCosplayFluxVideoResults + """
              |
              | Found:
              |""".trimMargin() + _existingCosplayFluxVideoResults)
        }
        // A valid result carries no message, and RoomOpenHelper then continues the open.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "780485e633ed3187a644078d041927f9", "f8f82ecf205731533742665a5a4b48d1")
    // Passes the file name from the builder configuration. With a null name the SQLite helper
    // opens an in-memory database instead of a file. The callback built above receives every
    // lifecycle event of that database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder configuration. If the configuration holds no factory, the
    // !! throws a NullPointerException at this point.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches exactly the four data tables. The two empty maps mean there are no shadow
   * tables and no views to map onto them. Observers registered by table name must use one of these
   * four strings.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "CosplayResultsAiAvatar","AnimateDiff","CosplayAiVideoResults","CosplayFluxVideoResults")

  public override fun clearAllTables() {
    // Deletes every row from the four tables but keeps the tables, their indexes and
    // room_master_table. false means no foreign keys need to be disabled first, which matches the
    // empty foreign-key sets in onValidateSchema.
    super.performClear(false, "CosplayResultsAiAvatar", "AnimateDiff", "CosplayAiVideoResults", "CosplayFluxVideoResults")
  }

  /**
   * Each DAO class maps to an empty list, so none of them needs a type converter supplied through
   * the builder.
   */
  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(CosplayResultDao::class.java, emptyList())
    _typeConvertersMap.put(AnimateDiffResultDao::class.java, emptyList())
    _typeConvertersMap.put(AiVideoResultDao::class.java, emptyList())
    _typeConvertersMap.put(FluxVideoResultDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty because none of the migrations returned by getAutoMigrations needs an
   * AutoMigrationSpec. As a result, getAutoMigrations looks nothing up in the specs map it
   * receives.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the migration objects that Room registers alongside any migrations given to the
   * builder. Each object carries its own start and end versions. Room chains them from the stored
   * version up to 25, so their position in this list does not decide the order in which they run.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(RebuildAnimateDiffTable())
    _autoMigrations.add(AddCosplayAvatarColumns())
    _autoMigrations.add(AddUploadUrlResponseColumns())
    // No migration for 16 to 21 is in the source: an upgrade from those versions falls back to
    // the destructive rebuild the builder allows (fallbackToDestructiveMigration).
    _autoMigrations.add(Migration21To22())
    _autoMigrations.add(Migration22To23())
    _autoMigrations.add(AddExceptionColumnsMigration())
    _autoMigrations.add(EmptyMigration24To25())
    // A new list with new migration instances is built on every call, and this class keeps no
    // reference to it.
    return _autoMigrations
  }

  /**
   * Returns the same CosplayResultDaoImpl on every call for this database object, building it on
   * the first call.
   */
  override fun cosplayResultDao(): CosplayResultDao = _aiAvatarDao.value

  /**
   * Same once-only pattern; every caller shares one AnimateDiffResultDaoImpl.
   */
  override fun animateDiffResultDao(): AnimateDiffResultDao = _animateDiffDao.value

  /**
   * Returns the shared DAO for the CosplayAiVideoResults table.
   */
  override fun aiVideoResultDao(): AiVideoResultDao = _aiVideoDao.value

  /**
   * Returns the shared DAO for the CosplayFluxVideoResults table, the one with the exception
   * columns.
   */
  override fun fluxVideoResultDao(): FluxVideoResultDao = _fluxVideoDao.value
}
