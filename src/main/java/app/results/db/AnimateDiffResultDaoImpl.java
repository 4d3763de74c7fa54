/*
 * Reads and writes the AnimateDiff table for a Room database, turning each row into an
 * AnimateDiffResultEntity and back. Writes go through three adapter objects, and each write runs
 * inside its own transaction. Reads build a pooled RoomSQLiteQuery, run it with DBUtil.query, look
 * up column indexes by name, and rebuild every row field by field. JSON-text columns pass through
 * the single shared Converters instance to become lists and nested objects. Two lookups return one
 * entity or null and one returns a list sorted by purchaseId ascending, while observeAll and
 * getPagingSource hand a descending query to helper classes that run it later.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ContentItem;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.data.model.result.ResultProcess;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class AnimateDiffResultDaoImpl implements AnimateDiffResultDao {
  /**
   * The database that every query, transaction and main-thread check in this class runs against;
   * the constructor stores the CosplayResultsDatabase passed to it.
   */
  public final RoomDatabase database;

  /**
   * Performs the row writes behind insert(). It is built with this DAO as well as the database, so
   * it can reach this instance's members.
   */
  public final AnimateDiffResultInsertAdapter insertAdapter;

  /**
   * Performs the row deletions behind delete(). Unlike the other two adapters, it is built from
   * the database alone.
   */
  public final AnimateDiffDeleteAdapter deleteAdapter;

  /**
   * Performs the row writes behind update(). Like the insert adapter, it also receives this DAO.
   */
  public final AnimateDiffUpdateAdapter updateAdapter;

  /**
   * The one Converters instance used by all three read paths in this class. It turns stored JSON
   * text into lists and nested objects, such as the image list, the product list, result content,
   * process state, upload URLs and upload content.
   */
  public final Converters converters = new Converters();

  /**
   * The adapters are created once here and reused for every call. The insert and update adapters
   * get a reference to this half-built DAO, so they should only touch its fields when they are
   * later invoked, not during construction.
   */
  public AnimateDiffResultDaoImpl(@NonNull final CosplayResultsDatabase __db) {
    this.database = __db;
    this.insertAdapter = new AnimateDiffResultInsertAdapter(this, __db);
    this.deleteAdapter = new AnimateDiffDeleteAdapter(__db);
    this.updateAdapter = new AnimateDiffUpdateAdapter(this, __db);
  }

  /**
   * Deletes through the adapter inside a transaction. setTransactionSuccessful is reached only if
   * handle() returns normally, so if the adapter throws, endTransaction in the finally block rolls
   * the work back and the exception still reaches the caller.
   */
  @Override
  public final void delete(final AnimateDiffResultEntity item) {
    // Fails fast when called on the main thread, before any transaction is opened. This makes a
    // blocking database call from the UI thread throw here rather than stall the app.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Looks up one row by the correlation_id column and rebuilds it as an entity. It returns null
   * when no row matches. Callers must invoke it off the main thread because the query runs
   * synchronously on the calling thread.
   */
  @Override
  public final AnimateDiffResultEntity findById(final String correlationId) {
    // SELECT * is used, so the code below finds columns by name rather than by position. Adding a
    // column to the table therefore does not shift the existing reads.
    final String __sql = "SELECT * FROM AnimateDiff WHERE correlation_id = ?";
    // Takes a pooled statement sized for one bind argument. The finally block at the end must
    // release it, or the pooled statement is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
    // A null id is bound as SQL NULL. Because `correlation_id = NULL` is never true in SQL, a null
    // argument matches no row and the method returns null.
    if (correlationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, correlationId);
    }
    this.database.assertNotMainThread();
    // The query runs on the calling thread. false asks DBUtil not to copy the cursor, and null
    // means no cancellation signal is attached, so the cursor is read directly and must be closed
    // in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column index is resolved once, before any row is read. getColumnIndexOrThrow throws
      // if a column is missing, so a mismatch between this mapping and the table fails here
      // instead of yielding wrong values.
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
      final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      // Columns of the embedded upload argument are named by gluing the prefix straight onto the
      // field name with no separator. For example, prefix uploadArgument plus field productType
      // gives the column uploadArgumentproductType.
      final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
      final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
      final int _cursorIndexOfUploadArgumentImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageList");
      final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
      final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
      final int _cursorIndexOfUploadArgumentAnimateDiffProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentanimateDiffProducts");
      final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
      final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
      final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
      final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
      final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
      final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
      final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
      final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
      final AnimateDiffResultEntity _result;
      // Only the first row is used. If several rows share the same correlation_id, the rest are
      // ignored, and an empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpPurchaseId;
        // Nullable columns are checked with isNull before reading, because getInt cannot express a
        // missing value. A NULL purchaseId thus stays null instead of turning into a number.
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        }
        final String _tmpInvoiceToken;
        if (_cursor.isNull(_cursorIndexOfInvoiceToken)) {
          _tmpInvoiceToken = null;
        } else {
          _tmpInvoiceToken = _cursor.getString(_cursorIndexOfInvoiceToken);
        }
        final String _tmpCorrelationId;
        if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
          _tmpCorrelationId = null;
        } else {
          _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
        }
        // startTime is read as a long into a boxed Long, so a NULL column stays null rather than
        // becoming a default time value.
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final boolean _tmpIsUploaded;
        // isUploaded is read with no null check and maps to a primitive boolean. A stored 0 gives
        // false, and any non-zero value, such as 1 or 5, gives true.
        _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        final String _tmpUploadArgument_productType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
          _tmpUploadArgument_productType = null;
        } else {
          _tmpUploadArgument_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
        }
        final String _tmpUploadArgument_invoiceToken;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
          _tmpUploadArgument_invoiceToken = null;
        } else {
          _tmpUploadArgument_invoiceToken = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
        }
        final String _tmpUploadArgument_imageList;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageList)) {
          _tmpUploadArgument_imageList = null;
        } else {
          _tmpUploadArgument_imageList = _cursor.getString(_cursorIndexOfUploadArgumentImageList);
        }
        final List<SelectedPicture> _tmpUploadArgument_imageList_1;
        // The raw JSON text, which may be null, goes straight to the converter. What a null or
        // malformed string becomes is decided inside Converters, not here.
        _tmpUploadArgument_imageList_1 = converters.selectedPictureJsonStringToList(_tmpUploadArgument_imageList);
        final String _tmpUploadArgument_genderType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
          _tmpUploadArgument_genderType = null;
        } else {
          _tmpUploadArgument_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
        }
        final String _tmpUploadArgument_route;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
          _tmpUploadArgument_route = null;
        } else {
          _tmpUploadArgument_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
        }
        final String _tmpUploadArgument_animateDiffProducts;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentAnimateDiffProducts)) {
          _tmpUploadArgument_animateDiffProducts = null;
        } else {
          _tmpUploadArgument_animateDiffProducts = _cursor.getString(_cursorIndexOfUploadArgumentAnimateDiffProducts);
        }
        final List<String> _tmpUploadArgument_animateDiffProducts_1;
        // The product list column is also stored as JSON text and converted to a List of String in
        // the same way as the image list above.
        _tmpUploadArgument_animateDiffProducts_1 = converters.stringItemJsonStringToList(_tmpUploadArgument_animateDiffProducts);
        final String _tmpUploadArgument_skinType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
          _tmpUploadArgument_skinType = null;
        } else {
          _tmpUploadArgument_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
        }
        final UploadAnimatedDiffArgument _tmpUploadArgument;
        // Unlike the two embedded objects below, the upload argument is always constructed, even
        // when all seven of its columns are NULL. An entity read here therefore never has a null
        // upload argument, only one whose fields may be null.
        _tmpUploadArgument = new UploadAnimatedDiffArgument(_tmpUploadArgument_productType,_tmpUploadArgument_invoiceToken,_tmpUploadArgument_imageList_1,_tmpUploadArgument_genderType,_tmpUploadArgument_route,_tmpUploadArgument_animateDiffProducts_1,_tmpUploadArgument_skinType);
        // Embedded objects stay null only when all of their columns are null.
        final ResultData _tmpResultUiData;
        // For example, if resultUiDatacontent is NULL but resultUiDataprocess holds text, a
        // ResultData is still built. Its content is whatever the converter returns for null, and
        // its process is decoded from the text.
        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
          _tmpResultUiData = null;
        } else {
          final List<ContentItem> _tmpContent;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfResultUiDataContent);
          }
          _tmpContent = converters.categoryJsonStringToList(_tmp);
          final ResultProcess _tmpProcess;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
          }
          _tmpProcess = converters.resultProcessJsonStringToList(_tmp_1);
          _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
        }
        final UploadUrlResponse _tmpUploadResponse;
        // All five upload-response columns must be NULL for the response to stay null. If only
        // uploadUrlResponsecompleted_url is set, an UploadUrlResponse is built with that URL, null
        // strings, and converter results for the two null JSON columns.
        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
          _tmpUploadResponse = null;
        } else {
          final String _tmpCorrelationId_1;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
            _tmpCorrelationId_1 = null;
          } else {
            _tmpCorrelationId_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
          }
          final String _tmpCompletedUrl;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
            _tmpCompletedUrl = null;
          } else {
            _tmpCompletedUrl = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
          }
          final String _tmpModelId;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
            _tmpModelId = null;
          } else {
            _tmpModelId = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
          }
          final List<UploadUrl> _tmpUploadUrls;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
          }
          // The upload URL list and the response content are stored as JSON text and decoded by
          // separate converter methods. Each receives null when its own column is NULL.
          _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_2);
          final UploadUrlResponseContent _tmpContent_1;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
          }
          _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_3);
          _tmpUploadResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
        }
        // The nine arguments are passed by position, so their order must match the entity
        // constructor exactly. Several are Strings, so a swap would compile but store values in
        // the wrong fields.
        _result = new AnimateDiffResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadResponse);
      } else {
        _result = null;
      }
      // The return sits inside try, so the finally block still closes the cursor and releases the
      // statement when any converter or constructor above throws.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, since the cursor was
      // produced from that statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a raw ArrayList of entities, sorted by purchaseId ascending. In SQLite,
   * NULL sorts lowest, so rows with a null purchaseId come first. An empty table yields an empty
   * list, never null.
   */
  @Override
  public final ArrayList getAll() {
    final String __sql = "SELECT * FROM AnimateDiff ORDER BY purchaseId ASC";
    // There are no placeholders in this query, so the statement is acquired with zero bind
    // arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
      final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
      final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
      final int _cursorIndexOfUploadArgumentImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageList");
      final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
      final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
      final int _cursorIndexOfUploadArgumentAnimateDiffProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentanimateDiffProducts");
      final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
      final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
      final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
      final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
      final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
      final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
      final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
      final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
      // The list is pre-sized to the cursor's row count, so adding every row never grows the
      // backing array.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last one.
      while (_cursor.moveToNext()) {
        final AnimateDiffResultEntity _item;
        final Integer _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        }
        final String _tmpInvoiceToken;
        if (_cursor.isNull(_cursorIndexOfInvoiceToken)) {
          _tmpInvoiceToken = null;
        } else {
          _tmpInvoiceToken = _cursor.getString(_cursorIndexOfInvoiceToken);
        }
        final String _tmpCorrelationId;
        if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
          _tmpCorrelationId = null;
        } else {
          _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final boolean _tmpIsUploaded;
        // As in the single-row lookups, a non-zero stored value for isUploaded becomes true and 0
        // becomes false.
        _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        final String _tmpUploadArgument_productType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
          _tmpUploadArgument_productType = null;
        } else {
          _tmpUploadArgument_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
        }
        final String _tmpUploadArgument_invoiceToken;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
          _tmpUploadArgument_invoiceToken = null;
        } else {
          _tmpUploadArgument_invoiceToken = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
        }
        final String _tmpUploadArgument_imageList;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageList)) {
          _tmpUploadArgument_imageList = null;
        } else {
          _tmpUploadArgument_imageList = _cursor.getString(_cursorIndexOfUploadArgumentImageList);
        }
        final List<SelectedPicture> _tmpUploadArgument_imageList_1;
        _tmpUploadArgument_imageList_1 = converters.selectedPictureJsonStringToList(_tmpUploadArgument_imageList);
        final String _tmpUploadArgument_genderType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
          _tmpUploadArgument_genderType = null;
        } else {
          _tmpUploadArgument_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
        }
        final String _tmpUploadArgument_route;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
          _tmpUploadArgument_route = null;
        } else {
          _tmpUploadArgument_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
        }
        final String _tmpUploadArgument_animateDiffProducts;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentAnimateDiffProducts)) {
          _tmpUploadArgument_animateDiffProducts = null;
        } else {
          _tmpUploadArgument_animateDiffProducts = _cursor.getString(_cursorIndexOfUploadArgumentAnimateDiffProducts);
        }
        final List<String> _tmpUploadArgument_animateDiffProducts_1;
        _tmpUploadArgument_animateDiffProducts_1 = converters.stringItemJsonStringToList(_tmpUploadArgument_animateDiffProducts);
        final String _tmpUploadArgument_skinType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
          _tmpUploadArgument_skinType = null;
        } else {
          _tmpUploadArgument_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
        }
        final UploadAnimatedDiffArgument _tmpUploadArgument;
        // The upload argument is rebuilt for every row even when all its columns are NULL. Only
        // ResultData and UploadUrlResponse can come out null.
        _tmpUploadArgument = new UploadAnimatedDiffArgument(_tmpUploadArgument_productType,_tmpUploadArgument_invoiceToken,_tmpUploadArgument_imageList_1,_tmpUploadArgument_genderType,_tmpUploadArgument_route,_tmpUploadArgument_animateDiffProducts_1,_tmpUploadArgument_skinType);
        // Embedded objects stay null only when all of their columns are null.
        final ResultData _tmpResultUiData;
        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
          _tmpResultUiData = null;
        } else {
          final List<ContentItem> _tmpContent;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfResultUiDataContent);
          }
          _tmpContent = converters.categoryJsonStringToList(_tmp);
          final ResultProcess _tmpProcess;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
          }
          _tmpProcess = converters.resultProcessJsonStringToList(_tmp_1);
          _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
        }
        final UploadUrlResponse _tmpUploadResponse;
        // Rows are decoded independently, so one row may carry an upload response while the next
        // row's all-NULL columns leave it null.
        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
          _tmpUploadResponse = null;
        } else {
          final String _tmpCorrelationId_1;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
            _tmpCorrelationId_1 = null;
          } else {
            _tmpCorrelationId_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
          }
          final String _tmpCompletedUrl;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
            _tmpCompletedUrl = null;
          } else {
            _tmpCompletedUrl = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
          }
          final String _tmpModelId;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
            _tmpModelId = null;
          } else {
            _tmpModelId = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
          }
          final List<UploadUrl> _tmpUploadUrls;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
          }
          _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_2);
          final UploadUrlResponseContent _tmpContent_1;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
          }
          _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_3);
          _tmpUploadResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
        }
        _item = new AnimateDiffResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadResponse);
        // Items are appended in cursor order, which keeps the ascending purchaseId order from the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite its name, this filters on the invoiceToken column, not correlation_id, using the
   * argument named invoiceToken. Apart from that filter, the lookup and row decoding are the same
   * as findById.
   */
  @Override
  public final AnimateDiffResultEntity findByCorrelationId(final String invoiceToken) {
    final String __sql = "SELECT * FROM AnimateDiff WHERE invoiceToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
    // A null token is bound as SQL NULL, and `invoiceToken = NULL` never matches, so a null
    // argument always gives a null result.
    if (invoiceToken == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, invoiceToken);
    }
    // The main-thread check comes after binding but before the query runs, so a call on the main
    // thread throws without touching the database. The acquired statement is not released on that
    // path.
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
      final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
      final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
      final int _cursorIndexOfUploadArgumentImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageList");
      final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
      final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
      final int _cursorIndexOfUploadArgumentAnimateDiffProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentanimateDiffProducts");
      final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
      final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
      final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
      final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
      final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
      final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
      final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
      final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
      final AnimateDiffResultEntity _result;
      // Only the first matching row is decoded. If several rows share an invoiceToken, which one
      // comes first is not fixed, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final Integer _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        }
        final String _tmpInvoiceToken;
        if (_cursor.isNull(_cursorIndexOfInvoiceToken)) {
          _tmpInvoiceToken = null;
        } else {
          _tmpInvoiceToken = _cursor.getString(_cursorIndexOfInvoiceToken);
        }
        final String _tmpCorrelationId;
        if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
          _tmpCorrelationId = null;
        } else {
          _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final boolean _tmpIsUploaded;
        _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        final String _tmpUploadArgument_productType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
          _tmpUploadArgument_productType = null;
        } else {
          _tmpUploadArgument_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
        }
        final String _tmpUploadArgument_invoiceToken;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
          _tmpUploadArgument_invoiceToken = null;
        } else {
          _tmpUploadArgument_invoiceToken = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
        }
        final String _tmpUploadArgument_imageList;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageList)) {
          _tmpUploadArgument_imageList = null;
        } else {
          _tmpUploadArgument_imageList = _cursor.getString(_cursorIndexOfUploadArgumentImageList);
        }
        final List<SelectedPicture> _tmpUploadArgument_imageList_1;
        _tmpUploadArgument_imageList_1 = converters.selectedPictureJsonStringToList(_tmpUploadArgument_imageList);
        final String _tmpUploadArgument_genderType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
          _tmpUploadArgument_genderType = null;
        } else {
          _tmpUploadArgument_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
        }
        final String _tmpUploadArgument_route;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
          _tmpUploadArgument_route = null;
        } else {
          _tmpUploadArgument_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
        }
        final String _tmpUploadArgument_animateDiffProducts;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentAnimateDiffProducts)) {
          _tmpUploadArgument_animateDiffProducts = null;
        } else {
          _tmpUploadArgument_animateDiffProducts = _cursor.getString(_cursorIndexOfUploadArgumentAnimateDiffProducts);
        }
        final List<String> _tmpUploadArgument_animateDiffProducts_1;
        _tmpUploadArgument_animateDiffProducts_1 = converters.stringItemJsonStringToList(_tmpUploadArgument_animateDiffProducts);
        final String _tmpUploadArgument_skinType;
        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
          _tmpUploadArgument_skinType = null;
        } else {
          _tmpUploadArgument_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
        }
        final UploadAnimatedDiffArgument _tmpUploadArgument;
        // The upload argument is always constructed, even when all seven of its columns are NULL.
        _tmpUploadArgument = new UploadAnimatedDiffArgument(_tmpUploadArgument_productType,_tmpUploadArgument_invoiceToken,_tmpUploadArgument_imageList_1,_tmpUploadArgument_genderType,_tmpUploadArgument_route,_tmpUploadArgument_animateDiffProducts_1,_tmpUploadArgument_skinType);
        // Embedded objects stay null only when all of their columns are null.
        final ResultData _tmpResultUiData;
        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
          _tmpResultUiData = null;
        } else {
          final List<ContentItem> _tmpContent;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfResultUiDataContent);
          }
          _tmpContent = converters.categoryJsonStringToList(_tmp);
          final ResultProcess _tmpProcess;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
          }
          _tmpProcess = converters.resultProcessJsonStringToList(_tmp_1);
          _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
        }
        final UploadUrlResponse _tmpUploadResponse;
        // The upload response is null only when all five of its columns are NULL. A single
        // non-NULL column is enough to build it.
        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
          _tmpUploadResponse = null;
        } else {
          final String _tmpCorrelationId_1;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
            _tmpCorrelationId_1 = null;
          } else {
            _tmpCorrelationId_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
          }
          final String _tmpCompletedUrl;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
            _tmpCompletedUrl = null;
          } else {
            _tmpCompletedUrl = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
          }
          final String _tmpModelId;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
            _tmpModelId = null;
          } else {
            _tmpModelId = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
          }
          final List<UploadUrl> _tmpUploadUrls;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
          }
          _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_2);
          final UploadUrlResponseContent _tmpContent_1;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
          }
          _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_3);
          _tmpUploadResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
        }
        // The argument order here must stay in step with findById and getAll, since all three call
        // the same nine-argument constructor.
        _result = new AnimateDiffResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts through the adapter inside a transaction. The work commits only when insert() returns
   * normally, and on an exception it rolls back and the exception propagates. Conflict handling
   * for an existing row is decided by the adapter.
   */
  @Override
  public final void insert(final AnimateDiffResultEntity model) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(model);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates through the adapter inside a transaction. The work commits only if handle() returns
   * normally, and a thrown exception rolls it back before reaching the caller.
   */
  @Override
  public final void update(final AnimateDiffResultEntity model) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(model);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns a Flow sorted by purchaseId descending, the reverse of getAll. Nothing is queried and
   * no main-thread check is made here: Room runs the AnimateDiffResultQuery callable when the flow
   * is collected, and again whenever the AnimateDiff table is invalidated.
   */
  @Override
  public final kotlinx.coroutines.flow.Flow observeAll() {
    final String __sql = "SELECT * FROM AnimateDiff ORDER BY purchaseId DESC";
    // The acquired statement is not released in this method. It is handed to
    // AnimateDiffResultQuery together with this DAO, so the query object holds it for every later
    // run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 0);
    // false means the query is not wrapped in a transaction. The table array lists AnimateDiff as
    // the only table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"AnimateDiff"}, new AnimateDiffResultQuery(this, _statement));
  }

  /**
   * Builds a paging source over the same descending query as observeAll. It passes this DAO, the
   * prepared statement, the database and the AnimateDiff table name, so the query itself runs
   * inside AnimateDiffResultPagingSource, not here.
   */
  @Override
  public final AnimateDiffResultPagingSource getPagingSource() {
    final String __sql = "SELECT * FROM AnimateDiff ORDER BY purchaseId DESC";
    // As in observeAll, the statement is acquired but not released here. It belongs to the
    // returned paging source from this point on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 0);
    return new AnimateDiffResultPagingSource(this, _statement, database, new String[] {"AnimateDiff"});
  }
}
