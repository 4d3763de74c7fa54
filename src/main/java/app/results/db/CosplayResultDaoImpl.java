/*
 * Stores and reads rows of the CosplayResultsAiAvatar table through a Room database, turning each
 * row into a CosplayResultEntity with nested UploadArgument, ResultData and UploadUrlResponse
 * values. Writes go through three adapter objects, and each write runs in its own transaction. The
 * one-shot reads run a query on the calling thread. observeAll, observeLatest and pagingSource
 * instead hand a prepared statement to helper objects that run it later. Every read maps columns
 * the same way: flat columns are read directly, and list or object columns are read as strings and
 * passed through the one shared Converters instance.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.ContentItem;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.data.model.result.ResultProcess;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CosplayResultDao against one database. Its only state is the public final fields set
 * in the constructor, and no method reassigns them.
 */
public final class CosplayResultDaoImpl implements CosplayResultDao {
    /**
     * Database that every method queries or writes to. The writes also use it for the begin, mark
     * and end transaction calls that wrap each change.
     */
    public final RoomDatabase __db;

    /**
     * Applies an entity as an update; only update() calls it.
     */
    public final CosplayResultUpdateAdapter __updateAdapterOfCosplayResultEntity;

    /**
     * Only insert() calls it, through the adapter's insert method.
     */
    public final CosplayResultInsertAdapter __upsertionAdapterOfCosplayResultEntity;

    /**
     * One Converters instance shared by all three blocking read paths. It turns stored strings
     * back into lists and objects, and because it is public, the adapters that receive this DAO
     * can reach it too.
     */
    public final Converters converters = new Converters();

    /**
     * Removes an entity; only delete() calls it.
     */
    public final CosplayResultDeleteAdapter __deleteAdapterOfCosplayResultEntity;

    /**
     * Wires the three adapters to the given database. The update and insert adapters receive this
     * DAO as well as the database, so they can reach its public fields such as converters. The
     * delete adapter gets only the database. The parameter is typed as CosplayResultsDatabase but
     * is stored in a plain RoomDatabase field.
     */
    public CosplayResultDaoImpl(@NonNull final CosplayResultsDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfCosplayResultEntity = new CosplayResultUpdateAdapter(this, __db);
        this.__upsertionAdapterOfCosplayResultEntity = new CosplayResultInsertAdapter(this, __db);
        this.__deleteAdapterOfCosplayResultEntity = new CosplayResultDeleteAdapter(__db);
    }

    /**
     * Writes the entity's changes inside a transaction. setTransactionSuccessful is reached only
     * if handle returns normally. If the adapter throws, the transaction stays unmarked, and
     * endTransaction in the finally block rolls it back instead of committing. Without that
     * finally the transaction would stay open.
     */
    @Override
    public void update(final CosplayResultEntity history) {
                // Room throws here if the caller is inside a suspending transaction, because a
                // blocking DAO call may not run within one.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __updateAdapterOfCosplayResultEntity.handle(history);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
    }

    /**
     * Uses the same transaction pattern as update, so the single-row insert commits or rolls back
     * as one unit. The parameter is one entity despite its plural name.
     */
    @Override
    public void insert(final CosplayResultEntity items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // How a row whose primary key already exists is handled depends on the adapter's
            // statement, not on this method.
            __upsertionAdapterOfCosplayResultEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Passes the entity to the delete adapter inside its own transaction. An exception from handle
     * skips the success mark, so endTransaction rolls the delete back.
     */
    @Override
    public void delete(final CosplayResultEntity postEntity) {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __deleteAdapterOfCosplayResultEntity.handle(postEntity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
    }

    /**
     * Loads every row at once, sorted by purchaseId from lowest to highest, and maps each one into
     * a CosplayResultEntity. It blocks the calling thread until the whole table is read. An empty
     * table gives an empty list, never null.
     */
    @Override
    public ArrayList<CosplayResultEntity> getAll() {
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar ORDER BY purchaseId ASC";
        // acquire takes a statement from Room's shared pool, sized for 0 bound arguments. The
        // statement goes back to the pool in the finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and the null cancellation
        // signal means the query cannot be cancelled once started.
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, by name, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, so a renamed column without a matching change to these
            // strings fails on the first read instead of reading the wrong data.
            final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int _cursorIndexOfIsUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            // Columns with the uploadArgument prefix belong to the embedded UploadArgument. The
            // prefix is joined straight onto each field's column name: for example, uploadArgument
            // plus collection_id gives uploadArgumentcollection_id.
            final int _cursorIndexOfArgumentProductType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            final int _cursorIndexOfArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            final int _cursorIndexOfArgumentRoute = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            final int _cursorIndexOfArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            final int _cursorIndexOfArgumentImageList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
            final int _cursorIndexOfArgumentGenderType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            final int _cursorIndexOfArgumentSkinType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            // The selection list and the collection are stored in columns ending in
            // faceSwapSelections and faceSwapCollection. These strings must match the table
            // schema, not the Java variable names.
            final int _cursorIndexOfArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            final int _cursorIndexOfArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            final int _cursorIndexOfArgumentModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            final int _cursorIndexOfArgumentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            final int _cursorIndexOfArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            final int _cursorIndexOfArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            // Columns with the resultUiData prefix build the ResultData below, and columns with
            // the uploadUrlResponse prefix build the UploadUrlResponse.
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            // The _1 suffix keeps the embedded correlation id apart from the top-level
            // correlation_id column read above. Both live in the same row and are read
            // independently.
            final int _cursorIndexOfCorrelationId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            final int _cursorIndexOfCompletedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            final int _cursorIndexOfUploadUrls = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            // The list is pre-sized to the row count, so adding rows never regrows it. With zero
            // rows it is returned empty.
            final ArrayList<CosplayResultEntity> _result = new ArrayList<CosplayResultEntity>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and returns false after the last one.
            while (cursor.moveToNext()) {
                final CosplayResultEntity _item;
                final Integer _tmpPurchaseId;
                // purchaseId is a boxed Integer, so a SQL NULL stays null instead of becoming a
                // number. The same isNull-then-read pattern repeats for every nullable column
                // below.
                if (cursor.isNull(_cursorIndexOfPurchaseId)) {
                    _tmpPurchaseId = null;
                } else {
                    _tmpPurchaseId = cursor.getInt(_cursorIndexOfPurchaseId);
                }
                final String _tmpInvoiceToken;
                if (cursor.isNull(_cursorIndexOfInvoiceToken)) {
                    _tmpInvoiceToken = null;
                } else {
                    _tmpInvoiceToken = cursor.getString(_cursorIndexOfInvoiceToken);
                }
                final String _tmpCorrelationId;
                if (cursor.isNull(_cursorIndexOfCorrelationId)) {
                    _tmpCorrelationId = null;
                } else {
                    _tmpCorrelationId = cursor.getString(_cursorIndexOfCorrelationId);
                }
                final Long _tmpStartTime;
                if (cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = cursor.getLong(_cursorIndexOfStartTime);
                }
                final boolean _tmpIsUploadState;
                final int _tmp;
                // isUploaded becomes a boolean by comparing the stored int with zero: 1 gives
                // true, 0 gives false, and any other nonzero value, such as 2, also gives true.
                _tmp = cursor.getInt(_cursorIndexOfIsUploadState);
                _tmpIsUploadState = _tmp != 0;
                final String _tmpProductType;
                if (cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = cursor.getString(_cursorIndexOfProductType);
                }
                // The UploadArgument is always constructed, even when all thirteen of its columns
                // are NULL. In that case each of its fields is null or whatever the matching
                // converter returns for null.
                final UploadArgument _tmpUploadArgument;
                final String _tmpArgumentProductType;
                if (cursor.isNull(_cursorIndexOfArgumentProductType)) {
                    _tmpArgumentProductType = null;
                } else {
                    _tmpArgumentProductType = cursor.getString(_cursorIndexOfArgumentProductType);
                }
                final String _tmpArgumentInvoiceToken;
                if (cursor.isNull(_cursorIndexOfArgumentInvoiceToken)) {
                    _tmpArgumentInvoiceToken = null;
                } else {
                    _tmpArgumentInvoiceToken = cursor.getString(_cursorIndexOfArgumentInvoiceToken);
                }
                final String _tmpArgumentRoute;
                if (cursor.isNull(_cursorIndexOfArgumentRoute)) {
                    _tmpArgumentRoute = null;
                } else {
                    _tmpArgumentRoute = cursor.getString(_cursorIndexOfArgumentRoute);
                }
                final String _tmpArgumentCollectionId;
                if (cursor.isNull(_cursorIndexOfArgumentCollectionId)) {
                    _tmpArgumentCollectionId = null;
                } else {
                    _tmpArgumentCollectionId = cursor.getString(_cursorIndexOfArgumentCollectionId);
                }
                final List<SelectedPicture> _tmpArgumentImageList;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfArgumentImageList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfArgumentImageList);
                }
                // The stored image list string, or null for a NULL column, goes to the converter.
                // What comes back for null is decided inside Converters, not here.
                _tmpArgumentImageList = converters.selectedPictureJsonStringToList(_tmp_1);
                final String _tmpArgumentGenderType;
                if (cursor.isNull(_cursorIndexOfArgumentGenderType)) {
                    _tmpArgumentGenderType = null;
                } else {
                    _tmpArgumentGenderType = cursor.getString(_cursorIndexOfArgumentGenderType);
                }
                final String _tmpArgumentSkinType;
                if (cursor.isNull(_cursorIndexOfArgumentSkinType)) {
                    _tmpArgumentSkinType = null;
                } else {
                    _tmpArgumentSkinType = cursor.getString(_cursorIndexOfArgumentSkinType);
                }
                final List<GalbeRioSelectionLocal> _tmpArgumentGalbeRioSelections;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioSelections)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfArgumentGalbeRioSelections);
                }
                _tmpArgumentGalbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_2);
                final GalbeRioCollection _tmpArgumentGalbeRioCollection;
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioCollection)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfArgumentGalbeRioCollection);
                }
                // Although the converter's name ends in ToList, its result is assigned to a single
                // GalbeRioCollection.
                _tmpArgumentGalbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_3);
                final String _tmpArgumentModelId;
                if (cursor.isNull(_cursorIndexOfArgumentModelId)) {
                    _tmpArgumentModelId = null;
                } else {
                    _tmpArgumentModelId = cursor.getString(_cursorIndexOfArgumentModelId);
                }
                final String _tmpArgumentVersion;
                if (cursor.isNull(_cursorIndexOfArgumentVersion)) {
                    _tmpArgumentVersion = null;
                } else {
                    _tmpArgumentVersion = cursor.getString(_cursorIndexOfArgumentVersion);
                }
                final List<List<SelectedPicture>> _tmpArgumentImageListMulti;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfArgumentImageListMulti)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfArgumentImageListMulti);
                }
                // imageListMulti holds a list of picture lists, rebuilt from one stored string by
                // its own converter.
                _tmpArgumentImageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_4);
                final List<PeopleData> _tmpArgumentPeopleList;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfArgumentPeopleList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfArgumentPeopleList);
                }
                _tmpArgumentPeopleList = converters.peopleListJsonStringToList(_tmp_5);
                // The argument order must match the UploadArgument constructor exactly. Eight of
                // the thirteen arguments are plain strings, so swapping two of them would still
                // compile but silently mix up values.
                _tmpUploadArgument = new UploadArgument(_tmpArgumentProductType,_tmpArgumentInvoiceToken,_tmpArgumentRoute,_tmpArgumentCollectionId,_tmpArgumentImageList,_tmpArgumentGenderType,_tmpArgumentSkinType,_tmpArgumentGalbeRioSelections,_tmpArgumentGalbeRioCollection,_tmpArgumentModelId,_tmpArgumentVersion,_tmpArgumentImageListMulti,_tmpArgumentPeopleList);
                final ResultData _tmpResultUiData;
                // ResultData is null only when both of its columns are NULL. If either holds a
                // value the object is built. For example, a row with content text but a NULL
                // process still gets a ResultData, and its process is the converter's result for
                // null.
                if (!(cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfProcess))) {
                    final List<ContentItem> _tmpContent;
                    final String _tmp_6;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = cursor.getString(_cursorIndexOfContent);
                    }
                    // The content column is rebuilt as a list of ContentItem, and the process
                    // column as a single ResultProcess, even though both converter names end in
                    // ToList.
                    _tmpContent = converters.categoryJsonStringToList(_tmp_6);
                    final ResultProcess _tmpProcess;
                    final String _tmp_7;
                    if (cursor.isNull(_cursorIndexOfProcess)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = cursor.getString(_cursorIndexOfProcess);
                    }
                    _tmpProcess = converters.resultProcessJsonStringToList(_tmp_7);
                    _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
                } else {
                    _tmpResultUiData = null;
                }
                final UploadUrlResponse _tmpUploadUrlResponse;
                // UploadUrlResponse follows the same rule across its five columns: it is null only
                // when all five are NULL. A single non-NULL column, say completed_url alone, is
                // enough to build it, with the other four read as null or taken from the
                // converters' null handling.
                if (!(cursor.isNull(_cursorIndexOfCorrelationId_1) && cursor.isNull(_cursorIndexOfCompletedUrl) && cursor.isNull(_cursorIndexOfModelId) && cursor.isNull(_cursorIndexOfUploadUrls) && cursor.isNull(_cursorIndexOfContent_1))) {
                    final String _tmpCorrelationId_1;
                    if (cursor.isNull(_cursorIndexOfCorrelationId_1)) {
                        _tmpCorrelationId_1 = null;
                    } else {
                        _tmpCorrelationId_1 = cursor.getString(_cursorIndexOfCorrelationId_1);
                    }
                    final String _tmpCompletedUrl;
                    if (cursor.isNull(_cursorIndexOfCompletedUrl)) {
                        _tmpCompletedUrl = null;
                    } else {
                        _tmpCompletedUrl = cursor.getString(_cursorIndexOfCompletedUrl);
                    }
                    final String _tmpModelId;
                    if (cursor.isNull(_cursorIndexOfModelId)) {
                        _tmpModelId = null;
                    } else {
                        _tmpModelId = cursor.getString(_cursorIndexOfModelId);
                    }
                    final List<UploadUrl> _tmpUploadUrls;
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfUploadUrls)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfUploadUrls);
                    }
                    // The upload URL list and the response content are stored as strings and
                    // rebuilt by converters. The correlation id, completed URL and model id are
                    // read as plain strings.
                    _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_8);
                    final UploadUrlResponseContent _tmpContent_1;
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfContent_1)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfContent_1);
                    }
                    _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_9);
                    _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
                } else {
                    _tmpUploadUrlResponse = null;
                }
                // The nine values are passed in the entity constructor's order: purchaseId first,
                // then the other top-level columns, then the three embedded objects.
                _item = new CosplayResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploadState,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse);
                _result.add(_item);
            }
            // Returned only after the loop has read every row. The finally block still runs before
            // the caller receives the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // a column lookup or a converter throws.
            cursor.close();
            // After release, the pool may hand this statement to another query, so nothing here
            // may touch it again.
            _statement.release();
        }
    }

    /**
     * Returns a Flow of all rows, highest purchaseId first. CoroutinesRoom.createFlow reruns the
     * callable whenever the CosplayResultsAiAvatar table is invalidated by a write, so collectors
     * receive a fresh result after each change. Calling this method runs no query; the query runs
     * when the flow is collected. The Flow has no type parameter here.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeAll() {
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar ORDER BY purchaseId DESC";
        // Unlike the blocking reads, nothing here releases the statement. It is passed on to the
        // callable together with this DAO.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each rerun is not wrapped in a transaction. The table name array is what the
        // invalidation tracker watches for changes.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"CosplayResultsAiAvatar"}, new CosplayResultListQuery(this, _statement));
    }

    /**
     * Uses the same flow setup as observeAll, but sorts by ascending purchaseId, as getAll does,
     * and turns cursors into values with ResultRowsCallable. The query has no WHERE clause or
     * LIMIT, so it selects every row, lowest purchaseId first.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeLatest() {
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar ORDER BY purchaseId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"CosplayResultsAiAvatar"}, new ResultRowsCallable(this, _statement));
    }

    /**
     * Builds a paging source over the descending query. It passes this DAO, the statement, the
     * database and the watched table name. No rows are read here; loading pages is left to
     * ResultPagingSource.
     */
    @Override
    public ResultPagingSource pagingSource() {
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar ORDER BY purchaseId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ResultPagingSource(this, _statement, this.__db, new String[] {"CosplayResultsAiAvatar"});
    }

    /**
     * Looks up a row by invoiceToken and maps it with the same column rules as getAll. Only the
     * first row is read: if several rows share the token the rest are ignored, and if none match
     * the result is null. A null argument is bound as SQL NULL, and because invoiceToken = NULL is
     * never true in SQL, that call finds no row and returns null.
     */
    @Override
    public CosplayResultEntity findByInvoiceToken(final String invoiceToken) {
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar WHERE  invoiceToken =?";
        // The 1 is the number of placeholders in the SQL. Arguments are bound by position starting
        // at 1, so _argIndex starts at 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (invoiceToken == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoiceToken);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These are the same name-to-index lookups as in getAll. They are repeated in each
            // read method and must be kept in step with the entity's columns in all three places.
            final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int _cursorIndexOfIsUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            final int _cursorIndexOfArgumentProductType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            final int _cursorIndexOfArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            final int _cursorIndexOfArgumentRoute = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            final int _cursorIndexOfArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            final int _cursorIndexOfArgumentImageList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
            final int _cursorIndexOfArgumentGenderType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            final int _cursorIndexOfArgumentSkinType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            final int _cursorIndexOfArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            final int _cursorIndexOfArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            final int _cursorIndexOfArgumentModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            final int _cursorIndexOfArgumentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            final int _cursorIndexOfArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            final int _cursorIndexOfArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            final int _cursorIndexOfCorrelationId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            final int _cursorIndexOfCompletedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            final int _cursorIndexOfUploadUrls = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            final CosplayResultEntity _result;
            // moveToFirst returns false for an empty result, which leads to the null return below.
            // No loop is needed because at most one entity is produced.
            if (cursor.moveToFirst()) {
                final Integer _tmpPurchaseId;
                if (cursor.isNull(_cursorIndexOfPurchaseId)) {
                    _tmpPurchaseId = null;
                } else {
                    _tmpPurchaseId = cursor.getInt(_cursorIndexOfPurchaseId);
                }
                final String _tmpInvoiceToken;
                if (cursor.isNull(_cursorIndexOfInvoiceToken)) {
                    _tmpInvoiceToken = null;
                } else {
                    _tmpInvoiceToken = cursor.getString(_cursorIndexOfInvoiceToken);
                }
                final String _tmpCorrelationId;
                if (cursor.isNull(_cursorIndexOfCorrelationId)) {
                    _tmpCorrelationId = null;
                } else {
                    _tmpCorrelationId = cursor.getString(_cursorIndexOfCorrelationId);
                }
                final Long _tmpStartTime;
                if (cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = cursor.getLong(_cursorIndexOfStartTime);
                }
                final boolean _tmpIsUploadState;
                final int _tmp;
                // As in getAll, any nonzero isUploaded value becomes true.
                _tmp = cursor.getInt(_cursorIndexOfIsUploadState);
                _tmpIsUploadState = _tmp != 0;
                final String _tmpProductType;
                if (cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = cursor.getString(_cursorIndexOfProductType);
                }
                final UploadArgument _tmpUploadArgument;
                final String _tmpArgumentProductType;
                if (cursor.isNull(_cursorIndexOfArgumentProductType)) {
                    _tmpArgumentProductType = null;
                } else {
                    _tmpArgumentProductType = cursor.getString(_cursorIndexOfArgumentProductType);
                }
                final String _tmpArgumentInvoiceToken;
                if (cursor.isNull(_cursorIndexOfArgumentInvoiceToken)) {
                    _tmpArgumentInvoiceToken = null;
                } else {
                    _tmpArgumentInvoiceToken = cursor.getString(_cursorIndexOfArgumentInvoiceToken);
                }
                final String _tmpArgumentRoute;
                if (cursor.isNull(_cursorIndexOfArgumentRoute)) {
                    _tmpArgumentRoute = null;
                } else {
                    _tmpArgumentRoute = cursor.getString(_cursorIndexOfArgumentRoute);
                }
                final String _tmpArgumentCollectionId;
                if (cursor.isNull(_cursorIndexOfArgumentCollectionId)) {
                    _tmpArgumentCollectionId = null;
                } else {
                    _tmpArgumentCollectionId = cursor.getString(_cursorIndexOfArgumentCollectionId);
                }
                final List<SelectedPicture> _tmpArgumentImageList;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfArgumentImageList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfArgumentImageList);
                }
                _tmpArgumentImageList = converters.selectedPictureJsonStringToList(_tmp_1);
                final String _tmpArgumentGenderType;
                if (cursor.isNull(_cursorIndexOfArgumentGenderType)) {
                    _tmpArgumentGenderType = null;
                } else {
                    _tmpArgumentGenderType = cursor.getString(_cursorIndexOfArgumentGenderType);
                }
                final String _tmpArgumentSkinType;
                if (cursor.isNull(_cursorIndexOfArgumentSkinType)) {
                    _tmpArgumentSkinType = null;
                } else {
                    _tmpArgumentSkinType = cursor.getString(_cursorIndexOfArgumentSkinType);
                }
                final List<GalbeRioSelectionLocal> _tmpArgumentGalbeRioSelections;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioSelections)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfArgumentGalbeRioSelections);
                }
                _tmpArgumentGalbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_2);
                final GalbeRioCollection _tmpArgumentGalbeRioCollection;
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioCollection)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfArgumentGalbeRioCollection);
                }
                _tmpArgumentGalbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_3);
                final String _tmpArgumentModelId;
                if (cursor.isNull(_cursorIndexOfArgumentModelId)) {
                    _tmpArgumentModelId = null;
                } else {
                    _tmpArgumentModelId = cursor.getString(_cursorIndexOfArgumentModelId);
                }
                final String _tmpArgumentVersion;
                if (cursor.isNull(_cursorIndexOfArgumentVersion)) {
                    _tmpArgumentVersion = null;
                } else {
                    _tmpArgumentVersion = cursor.getString(_cursorIndexOfArgumentVersion);
                }
                final List<List<SelectedPicture>> _tmpArgumentImageListMulti;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfArgumentImageListMulti)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfArgumentImageListMulti);
                }
                _tmpArgumentImageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_4);
                final List<PeopleData> _tmpArgumentPeopleList;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfArgumentPeopleList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfArgumentPeopleList);
                }
                _tmpArgumentPeopleList = converters.peopleListJsonStringToList(_tmp_5);
                // This is the same thirteen-argument construction as in getAll, so both copies
                // must change together when UploadArgument changes.
                _tmpUploadArgument = new UploadArgument(_tmpArgumentProductType,_tmpArgumentInvoiceToken,_tmpArgumentRoute,_tmpArgumentCollectionId,_tmpArgumentImageList,_tmpArgumentGenderType,_tmpArgumentSkinType,_tmpArgumentGalbeRioSelections,_tmpArgumentGalbeRioCollection,_tmpArgumentModelId,_tmpArgumentVersion,_tmpArgumentImageListMulti,_tmpArgumentPeopleList);
                final ResultData _tmpResultUiData;
                // isNull is checked before any read, so a NULL content column never reaches
                // getString, and the converter gets a plain Java null instead.
                if (!(cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfProcess))) {
                    final List<ContentItem> _tmpContent;
                    final String _tmp_6;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = cursor.getString(_cursorIndexOfContent);
                    }
                    _tmpContent = converters.categoryJsonStringToList(_tmp_6);
                    final ResultProcess _tmpProcess;
                    final String _tmp_7;
                    if (cursor.isNull(_cursorIndexOfProcess)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = cursor.getString(_cursorIndexOfProcess);
                    }
                    _tmpProcess = converters.resultProcessJsonStringToList(_tmp_7);
                    _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
                } else {
                    _tmpResultUiData = null;
                }
                final UploadUrlResponse _tmpUploadUrlResponse;
                // All five columns must be NULL for the response to be skipped. Because &&
                // short-circuits, evaluation stops at the first column that is not NULL. For
                // example, when the embedded correlation id is set, the first isNull is false and
                // the other four are never checked.
                if (!(cursor.isNull(_cursorIndexOfCorrelationId_1) && cursor.isNull(_cursorIndexOfCompletedUrl) && cursor.isNull(_cursorIndexOfModelId) && cursor.isNull(_cursorIndexOfUploadUrls) && cursor.isNull(_cursorIndexOfContent_1))) {
                    final String _tmpCorrelationId_1;
                    if (cursor.isNull(_cursorIndexOfCorrelationId_1)) {
                        _tmpCorrelationId_1 = null;
                    } else {
                        _tmpCorrelationId_1 = cursor.getString(_cursorIndexOfCorrelationId_1);
                    }
                    final String _tmpCompletedUrl;
                    if (cursor.isNull(_cursorIndexOfCompletedUrl)) {
                        _tmpCompletedUrl = null;
                    } else {
                        _tmpCompletedUrl = cursor.getString(_cursorIndexOfCompletedUrl);
                    }
                    final String _tmpModelId;
                    if (cursor.isNull(_cursorIndexOfModelId)) {
                        _tmpModelId = null;
                    } else {
                        _tmpModelId = cursor.getString(_cursorIndexOfModelId);
                    }
                    final List<UploadUrl> _tmpUploadUrls;
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfUploadUrls)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfUploadUrls);
                    }
                    _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_8);
                    final UploadUrlResponseContent _tmpContent_1;
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfContent_1)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfContent_1);
                    }
                    _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_9);
                    _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
                } else {
                    _tmpUploadUrlResponse = null;
                }
                // The entity is built from the first row only.
                _result = new CosplayResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploadState,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse);
            } else {
                // No matching row gives null, not an exception.
                _result = null;
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the statement before the caller gets the value.
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by the top-level correlation_id column. The correlation id inside the
     * embedded UploadUrlResponse is in a separate column and is not searched. A null argument,
     * rows beyond the first, and the no-match case behave as in findByInvoiceToken.
     */
    @Override
    public CosplayResultEntity findByCorrelationId(final String correlationId) {
        // The placeholder is filled by bindString or bindNull below, so the id is never spliced
        // into the SQL text and quotes inside it cannot change the query.
        final String _sql = "SELECT * FROM CosplayResultsAiAvatar WHERE correlation_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (correlationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, correlationId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // This is the third copy of the index lookups. A column added to the entity needs a
            // new lookup and a new read in getAll, findByInvoiceToken and here.
            final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int _cursorIndexOfIsUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            final int _cursorIndexOfArgumentProductType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            final int _cursorIndexOfArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            final int _cursorIndexOfArgumentRoute = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            final int _cursorIndexOfArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            final int _cursorIndexOfArgumentImageList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
            final int _cursorIndexOfArgumentGenderType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            final int _cursorIndexOfArgumentSkinType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            final int _cursorIndexOfArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            final int _cursorIndexOfArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            final int _cursorIndexOfArgumentModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            final int _cursorIndexOfArgumentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            final int _cursorIndexOfArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            final int _cursorIndexOfArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            final int _cursorIndexOfCorrelationId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            final int _cursorIndexOfCompletedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            final int _cursorIndexOfUploadUrls = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            final CosplayResultEntity _result;
            // Only the first matching row is mapped. The query has no ORDER BY, so if several rows
            // share this correlation_id, SQLite decides which one comes first.
            if (cursor.moveToFirst()) {
                final Integer _tmpPurchaseId;
                if (cursor.isNull(_cursorIndexOfPurchaseId)) {
                    _tmpPurchaseId = null;
                } else {
                    _tmpPurchaseId = cursor.getInt(_cursorIndexOfPurchaseId);
                }
                final String _tmpInvoiceToken;
                if (cursor.isNull(_cursorIndexOfInvoiceToken)) {
                    _tmpInvoiceToken = null;
                } else {
                    _tmpInvoiceToken = cursor.getString(_cursorIndexOfInvoiceToken);
                }
                final String _tmpCorrelationId;
                if (cursor.isNull(_cursorIndexOfCorrelationId)) {
                    _tmpCorrelationId = null;
                } else {
                    _tmpCorrelationId = cursor.getString(_cursorIndexOfCorrelationId);
                }
                final Long _tmpStartTime;
                if (cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = cursor.getLong(_cursorIndexOfStartTime);
                }
                // This field is a primitive boolean, unlike the other top-level values, so the
                // entity has no null state for it.
                final boolean _tmpIsUploadState;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsUploadState);
                _tmpIsUploadState = _tmp != 0;
                final String _tmpProductType;
                if (cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = cursor.getString(_cursorIndexOfProductType);
                }
                final UploadArgument _tmpUploadArgument;
                final String _tmpArgumentProductType;
                if (cursor.isNull(_cursorIndexOfArgumentProductType)) {
                    _tmpArgumentProductType = null;
                } else {
                    _tmpArgumentProductType = cursor.getString(_cursorIndexOfArgumentProductType);
                }
                final String _tmpArgumentInvoiceToken;
                if (cursor.isNull(_cursorIndexOfArgumentInvoiceToken)) {
                    _tmpArgumentInvoiceToken = null;
                } else {
                    _tmpArgumentInvoiceToken = cursor.getString(_cursorIndexOfArgumentInvoiceToken);
                }
                final String _tmpArgumentRoute;
                if (cursor.isNull(_cursorIndexOfArgumentRoute)) {
                    _tmpArgumentRoute = null;
                } else {
                    _tmpArgumentRoute = cursor.getString(_cursorIndexOfArgumentRoute);
                }
                final String _tmpArgumentCollectionId;
                if (cursor.isNull(_cursorIndexOfArgumentCollectionId)) {
                    _tmpArgumentCollectionId = null;
                } else {
                    _tmpArgumentCollectionId = cursor.getString(_cursorIndexOfArgumentCollectionId);
                }
                final List<SelectedPicture> _tmpArgumentImageList;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfArgumentImageList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfArgumentImageList);
                }
                // Every converter call runs inside the try. An exception while decoding any one
                // stored string aborts the whole lookup, but the cursor is still closed.
                _tmpArgumentImageList = converters.selectedPictureJsonStringToList(_tmp_1);
                final String _tmpArgumentGenderType;
                if (cursor.isNull(_cursorIndexOfArgumentGenderType)) {
                    _tmpArgumentGenderType = null;
                } else {
                    _tmpArgumentGenderType = cursor.getString(_cursorIndexOfArgumentGenderType);
                }
                final String _tmpArgumentSkinType;
                if (cursor.isNull(_cursorIndexOfArgumentSkinType)) {
                    _tmpArgumentSkinType = null;
                } else {
                    _tmpArgumentSkinType = cursor.getString(_cursorIndexOfArgumentSkinType);
                }
                final List<GalbeRioSelectionLocal> _tmpArgumentGalbeRioSelections;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioSelections)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfArgumentGalbeRioSelections);
                }
                _tmpArgumentGalbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_2);
                final GalbeRioCollection _tmpArgumentGalbeRioCollection;
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfArgumentGalbeRioCollection)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfArgumentGalbeRioCollection);
                }
                _tmpArgumentGalbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_3);
                final String _tmpArgumentModelId;
                if (cursor.isNull(_cursorIndexOfArgumentModelId)) {
                    _tmpArgumentModelId = null;
                } else {
                    _tmpArgumentModelId = cursor.getString(_cursorIndexOfArgumentModelId);
                }
                final String _tmpArgumentVersion;
                if (cursor.isNull(_cursorIndexOfArgumentVersion)) {
                    _tmpArgumentVersion = null;
                } else {
                    _tmpArgumentVersion = cursor.getString(_cursorIndexOfArgumentVersion);
                }
                final List<List<SelectedPicture>> _tmpArgumentImageListMulti;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfArgumentImageListMulti)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfArgumentImageListMulti);
                }
                _tmpArgumentImageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_4);
                final List<PeopleData> _tmpArgumentPeopleList;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfArgumentPeopleList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfArgumentPeopleList);
                }
                _tmpArgumentPeopleList = converters.peopleListJsonStringToList(_tmp_5);
                _tmpUploadArgument = new UploadArgument(_tmpArgumentProductType,_tmpArgumentInvoiceToken,_tmpArgumentRoute,_tmpArgumentCollectionId,_tmpArgumentImageList,_tmpArgumentGenderType,_tmpArgumentSkinType,_tmpArgumentGalbeRioSelections,_tmpArgumentGalbeRioCollection,_tmpArgumentModelId,_tmpArgumentVersion,_tmpArgumentImageListMulti,_tmpArgumentPeopleList);
                final ResultData _tmpResultUiData;
                if (!(cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfProcess))) {
                    final List<ContentItem> _tmpContent;
                    final String _tmp_6;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = cursor.getString(_cursorIndexOfContent);
                    }
                    _tmpContent = converters.categoryJsonStringToList(_tmp_6);
                    final ResultProcess _tmpProcess;
                    final String _tmp_7;
                    if (cursor.isNull(_cursorIndexOfProcess)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = cursor.getString(_cursorIndexOfProcess);
                    }
                    _tmpProcess = converters.resultProcessJsonStringToList(_tmp_7);
                    _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
                } else {
                    _tmpResultUiData = null;
                }
                final UploadUrlResponse _tmpUploadUrlResponse;
                if (!(cursor.isNull(_cursorIndexOfCorrelationId_1) && cursor.isNull(_cursorIndexOfCompletedUrl) && cursor.isNull(_cursorIndexOfModelId) && cursor.isNull(_cursorIndexOfUploadUrls) && cursor.isNull(_cursorIndexOfContent_1))) {
                    final String _tmpCorrelationId_1;
                    if (cursor.isNull(_cursorIndexOfCorrelationId_1)) {
                        _tmpCorrelationId_1 = null;
                    } else {
                        _tmpCorrelationId_1 = cursor.getString(_cursorIndexOfCorrelationId_1);
                    }
                    final String _tmpCompletedUrl;
                    if (cursor.isNull(_cursorIndexOfCompletedUrl)) {
                        _tmpCompletedUrl = null;
                    } else {
                        _tmpCompletedUrl = cursor.getString(_cursorIndexOfCompletedUrl);
                    }
                    final String _tmpModelId;
                    if (cursor.isNull(_cursorIndexOfModelId)) {
                        _tmpModelId = null;
                    } else {
                        _tmpModelId = cursor.getString(_cursorIndexOfModelId);
                    }
                    final List<UploadUrl> _tmpUploadUrls;
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfUploadUrls)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfUploadUrls);
                    }
                    _tmpUploadUrls = converters.uploadUrlListJsonStringToList(_tmp_8);
                    final UploadUrlResponseContent _tmpContent_1;
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfContent_1)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfContent_1);
                    }
                    _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_9);
                    // The response is built with the embedded correlation id, not the top-level
                    // one matched in the WHERE clause. The two come from separate columns and may
                    // hold different values.
                    _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelationId_1,_tmpCompletedUrl,_tmpModelId,_tmpUploadUrls,_tmpContent_1);
                } else {
                    _tmpUploadUrlResponse = null;
                }
                _result = new CosplayResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploadState,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse);
            } else {
                // No row with this correlation_id gives null.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup matches every other blocking read: the cursor is closed first, then the
            // pooled statement is released.
            cursor.close();
            _statement.release();
        }
    }
}
