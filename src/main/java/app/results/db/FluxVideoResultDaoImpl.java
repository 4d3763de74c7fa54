/*
 * Stores and reads flux-video results in the CosplayFluxVideoResults table through Room. Insert,
 * delete and update each wrap one adapter call in its own transaction and run it as a suspend call
 * through CoroutinesRoom.execute. getByCorrelationId, getByInvoiceToken and getAll run a SELECT
 * and turn each row into a FluxVideoResultEntity by hand. Each row's flat, prefixed columns are
 * rebuilt into three nested objects, with list and object columns parsed by one shared Converters
 * instance. getQueryHelper and observeAll only prepare a statement and hand it on to a paging
 * source or to a flow that re-runs the query when the table changes.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.ContentItem;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.data.model.result.ResultProcess;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the flux-video result table. Every member works on the one database passed to the
 * constructor. The three methods here that build entities read the same 27 columns and map them
 * the same way, so a column change must be made in each of them.
 */
public final class FluxVideoResultDaoImpl implements FluxVideoResultDao {
    /**
     * Database that all operations run against. The write methods open transactions on it and the
     * read methods query it. A write made through this instance is what the flow built in
     * observeAll watches the table for.
     */
    public final RoomDatabase __db;
    /**
     * Adapter that inserts one entity. Only insert uses it, and always inside the transaction
     * opened by insert's callable.
     */
    public final FluxVideoResultInsertAdapter __insertAdapterOfFluxVideoResultEntity;
    /**
     * Adapter used by delete. It is built from the database alone, while the insert and update
     * adapters also receive this DAO.
     */
    public final FluxVideoResultDeleteAdapter __deleteAdapterOfFluxVideoResultEntity;
    /**
     * Adapter used by update. Like the delete adapter, it is reached through handle inside a
     * transaction.
     */
    public final FluxVideoResultUpdateAdapter __updateAdapterOfFluxVideoResultEntity;
    /**
     * One Converters instance is shared by all row mapping in this class. Every text column
     * holding a list or nested object goes through one of its methods, even when that column is
     * NULL. Reads run on Room's executors, so concurrent reads can reach this instance from
     * different threads.
     */
    public final Converters converters = new Converters();
    /**
     * Takes the concrete results database but keeps it as a plain RoomDatabase. The three adapters
     * are created once, before any method can be called, and each later write reuses the same
     * adapter.
     */
    public FluxVideoResultDaoImpl(@NonNull final CosplayResultsDatabase __db) {
        this.__db = __db;
        // The insert adapter receives this DAO as well as the database, as the update adapter does
        // below.
        this.__insertAdapterOfFluxVideoResultEntity = new FluxVideoResultInsertAdapter(this, __db);
        this.__deleteAdapterOfFluxVideoResultEntity = new FluxVideoResultDeleteAdapter(__db);
        this.__updateAdapterOfFluxVideoResultEntity = new FluxVideoResultUpdateAdapter(this, __db);
    }

    /**
     * Suspend insert. The Continuation parameter is the Kotlin suspend-call argument, and the
     * returned Object is either Unit or the coroutine-suspended marker. The row is written in its
     * own transaction, so a failed insert leaves the table as it was.
     */
    @Override
    public Object insert(final FluxVideoResultEntity profile,
            final Continuation<? super Unit> arg1) {
        // Created fresh for each call and capturing the entity. It runs in Room's transaction
        // context, not on the caller's thread.
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Begins the transaction, so the adapter write either commits whole or is rolled
                // back.
                __db.beginTransaction();
                try {
                    // writes the entity through the generated insertion adapter
                    __insertAdapterOfFluxVideoResultEntity.insert(profile);
                    // Commit mark, reached only if the insert returned without throwing. If the
                    // adapter throws, this line is skipped and endTransaction below rolls the
                    // write back; the exception then reaches the suspended caller.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // In finally, so it runs on both success and failure. Without it, a throwing
                    // insert would leave the transaction open on the connection.
                    __db.endTransaction();
                }
            }
        };
        // runs the write transaction off the caller's coroutine
        return CoroutinesRoom.execute(__db, true, _callable, arg1);
    }

    /**
     * Suspend delete of one entity, built the same way as insert: one adapter call in a
     * transaction, run with the transaction flag set. The delete adapter decides from the entity
     * it is given which row to remove.
     */
    @Override
    public Object delete(final FluxVideoResultEntity entity,
            final Continuation<? super Unit> $completion) {
        // Runs once per call. It captures the entity and returns Unit when the delete commits.
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Opens the transaction that the adapter's delete runs in.
                __db.beginTransaction();
                try {
                    // removes the entity through the generated deletion adapter
                    __deleteAdapterOfFluxVideoResultEntity.handle(entity);
                    // Skipped when handle throws, so a failed delete is rolled back rather than
                    // committed.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Closes the transaction whether or not the delete succeeded; it commits only
                    // if the line above was reached.
                    __db.endTransaction();
                }
            }
        };
        // The true flag runs the callable in Room's transaction context. The callable still begins
        // and ends its own transaction inside that context.
        return CoroutinesRoom.execute(__db, true, _callable, $completion);
    }

    /**
     * Suspend update of one entity. It follows the same transaction pattern as insert and delete,
     * so a throwing update changes nothing in the table.
     */
    @Override
    public Object update(final FluxVideoResultEntity entity,
            final Continuation<? super Unit> $completion) {
        // Captures the entity for a single run that ends in Unit or an exception.
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Starts the transaction wrapping the single update.
                __db.beginTransaction();
                try {
                    // updates the entity through the generated update adapter
                    __updateAdapterOfFluxVideoResultEntity.handle(entity);
                    // Reached only when handle returned normally, which is the only path on which
                    // the update commits.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction. If the commit mark was skipped, the update is
                    // rolled back here.
                    __db.endTransaction();
                }
            }
        };
        // Suspends the caller until the transaction finishes, then resumes with Unit or with the
        // exception the update threw.
        return CoroutinesRoom.execute(__db, true, _callable, $completion);
    }

    /**
     * Returns a paging source over the whole table, highest purchaseId first. No query runs in
     * this method. The statement, this DAO, the database and the table list go to
     * FluxVideoResultPagingSource, which does the reading.
     */
    @Override
    public FluxVideoResultPagingSource getQueryHelper() {
        // DESC puts the highest purchaseId first, so ids 1, 2 and 3 come back as 3, 2, 1. SQLite
        // sorts NULL below every number, so rows with a NULL purchaseId come last under this
        // ordering.
        final String _sql = "SELECT * FROM CosplayFluxVideoResults ORDER BY purchaseId DESC";
        // Names the single table the query reads. It is passed to the paging source together with
        // the statement.
        final String[] _tablesUsed = new String[] {"CosplayFluxVideoResults"};
        // Zero bind arguments because the SQL has no placeholders. The statement is handed on and
        // is not released in this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new FluxVideoResultPagingSource(this, _statement, __db, _tablesUsed);
    }

    /**
     * Returns a flow over the whole table in ascending purchaseId order. The flow from createFlow
     * runs nothing until it is collected.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeAll() {
        // Same ordering as getAll and the reverse of getQueryHelper. Under ASC, SQLite places rows
        // with a NULL purchaseId first.
        final String _sql = "SELECT * FROM CosplayFluxVideoResults ORDER BY purchaseId ASC";
        // The statement goes to FluxVideoResultsCallable, which maps the rows for this flow, and
        // it is not released here. The false flag means each re-run of the query is not wrapped in
        // a transaction.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // re-runs the query whenever the table changes
        return CoroutinesRoom.createFlow(__db, false, new String[] {"CosplayFluxVideoResults"}, new FluxVideoResultsCallable(this, _statement));
    }

    /**
     * Suspend lookup of one entity by correlation_id. It returns the first matching row as an
     * entity, or null when nothing matches. If several rows share the id, only the first row the
     * cursor yields is mapped and the rest are ignored.
     */
    @Override
    public Object getByCorrelationId(final String correlation_id,
            final Continuation<? super FluxVideoResultEntity> $completion) {
        // Compares with a bound value. For a null argument the test becomes correlation_id = NULL,
        // which is never true in SQL, so a null id always gives a null result rather than the rows
        // whose column is NULL.
        final String _sql = "SELECT * FROM CosplayFluxVideoResults WHERE correlation_id =?";
        // One bind slot for the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions count from 1, so the only placeholder is slot 1.
        int _argIndex = 1;
        // A null argument is bound with bindNull and any other value with bindString, so a null
        // never reaches bindString.
        if (correlation_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, correlation_id);
        }
        // Signal passed to CoroutinesRoom.execute together with the callable below.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs on Room's query executor. It maps at most one row, and in every case it closes the
        // cursor and releases the statement, whether it returns or throws.
        final Callable<FluxVideoResultEntity> _callable = new Callable<FluxVideoResultEntity>() {
            @Override
            public FluxVideoResultEntity call() throws Exception {
                // Runs the bound statement. The false argument turns off cursor copying, so the
                // cursor is read in place and must be closed in the finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow fails when a name is absent, so renaming an entity
                    // column without changing these strings breaks this lookup.
                    final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
                    final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
                    final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
                    final int _cursorIndexOfExceptionState = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionState");
                    // Upload-argument columns join the prefix uploadArgument straight onto the
                    // field name. The nested object is rebuilt from these twelve columns further
                    // down.
                    final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
                    final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
                    final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
                    final int _cursorIndexOfUploadArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentcollection_id");
                    final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
                    final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
                    // The column is named uploadArgumentfaceSwapSelections, while the index and
                    // value are named for galbeRioSelections. Only the column string ties them
                    // together; the collection column on the next line works the same way.
                    final int _cursorIndexOfUploadArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapSelections");
                    final int _cursorIndexOfUploadArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapCollection");
                    final int _cursorIndexOfUploadArgumentModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentmodelId");
                    final int _cursorIndexOfUploadArgumentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentversion");
                    final int _cursorIndexOfUploadArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageListMulti");
                    final int _cursorIndexOfUploadArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentpeopleList");
                    // These two resultUiData columns and the five uploadUrlResponse columns below
                    // feed the optional nested objects. Whether each object is built depends on
                    // whether all of its columns are NULL.
                    final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
                    final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
                    final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
                    final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
                    final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
                    final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
                    final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
                    final FluxVideoResultEntity _result;
                    // moveToFirst is false on an empty result, which leads to the null return
                    // further down. When it is true, only this first row is mapped.
                    if (_cursor.moveToFirst()) {
                        // Integer rather than int, so a NULL purchaseId stays null instead of
                        // turning into 0.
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
                        // Long rather than long, so a NULL startTime comes back as null.
                        final Long _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        // Read with no NULL check and made boolean by comparing with zero. A
                        // stored 1 gives true and 0 gives false; any other nonzero value, such as
                        // 2, also gives true.
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        // exceptionType and exceptionState are read here, but they are passed last
                        // to the entity constructor, after the upload URL response, so read order
                        // and constructor order differ.
                        final String _tmpExceptionType;
                        if (_cursor.isNull(_cursorIndexOfExceptionType)) {
                            _tmpExceptionType = null;
                        } else {
                            _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
                        }
                        final String _tmpExceptionState;
                        if (_cursor.isNull(_cursorIndexOfExceptionState)) {
                            _tmpExceptionState = null;
                        } else {
                            _tmpExceptionState = _cursor.getString(_cursorIndexOfExceptionState);
                        }
                        // Upload-argument text fields. Each NULL column becomes null on its own,
                        // with no check on the group as a whole.
                        final String _tmp_productType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
                            _tmp_productType = null;
                        } else {
                            _tmp_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
                        }
                        final String _tmp_invoice_token;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
                            _tmp_invoice_token = null;
                        } else {
                            _tmp_invoice_token = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
                        }
                        final String _tmp_route;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
                            _tmp_route = null;
                        } else {
                            _tmp_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
                        }
                        final String _tmp_collection_id;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentCollectionId)) {
                            _tmp_collection_id = null;
                        } else {
                            _tmp_collection_id = _cursor.getString(_cursorIndexOfUploadArgumentCollectionId);
                        }
                        final String _tmp_genderType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
                            _tmp_genderType = null;
                        } else {
                            _tmp_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
                        }
                        final String _tmp_skinType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
                            _tmp_skinType = null;
                        } else {
                            _tmp_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioSelections)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioSelections);
                        }
                        // The converter is called even when the column is NULL, so whatever it
                        // does with a null string decides what the entity holds for
                        // galbeRioSelections.
                        final List<GalbeRioSelectionLocal> _tmp_galbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioCollection)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioCollection);
                        }
                        // galbeRioCollection passes through the converter on the same terms. A
                        // NULL column still reaches the converter as null.
                        final GalbeRioCollection _tmp_galbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_2);
                        final String _tmp_modelId;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentModelId)) {
                            _tmp_modelId = null;
                        } else {
                            _tmp_modelId = _cursor.getString(_cursorIndexOfUploadArgumentModelId);
                        }
                        final String _tmp_version;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentVersion)) {
                            _tmp_version = null;
                        } else {
                            _tmp_version = _cursor.getString(_cursorIndexOfUploadArgumentVersion);
                        }
                        // imageListMulti holds nested lists. Its raw text, or null when the column
                        // is NULL, goes to the converter that rebuilds them.
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageListMulti)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUploadArgumentImageListMulti);
                        }
                        final List<List<SelectedPicture>> _tmp_imageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentPeopleList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfUploadArgumentPeopleList);
                        }
                        // peopleList follows the same pattern: a NULL column becomes a null string
                        // that still goes through the converter.
                        final List<PeopleData> _tmp_peopleList = converters.peopleListJsonStringToList(_tmp_4);
                        // The upload argument is built for every row, even when all twelve of its
                        // columns are NULL, so at this level it is never null, unlike the two
                        // groups below. Its constructor takes the fields in the order the columns
                        // were read.
                        final UploadFluxVideoArgument _tmpUploadArgument = new UploadFluxVideoArgument(_tmp_productType,_tmp_invoice_token,_tmp_route,_tmp_collection_id,_tmp_genderType,_tmp_skinType,_tmp_galbeRioSelections,_tmp_galbeRioCollection,_tmp_modelId,_tmp_version,_tmp_imageListMulti,_tmp_peopleList);
                        final ResultData _tmpResultUiData;
                        // ResultData is null only when both of its columns are NULL. If just one
                        // is set, for example content NULL and process non-NULL, the object is
                        // still built and the content converter receives null.
                        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                            _tmpResultUiData = null;
                        } else {
                            final List<ContentItem> _tmp_category;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfResultUiDataContent);
                            }
                            // Parses the content column into a list of ContentItem. A NULL content
                            // column reaches this converter as null.
                            _tmp_category = converters.categoryJsonStringToList(_tmp_5);
                            final ResultProcess _tmp_resultProcess;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
                            }
                            // Process text, or null, becomes the ResultProcess half of the result
                            // data.
                            _tmp_resultProcess = converters.resultProcessJsonStringToList(_tmp_6);
                            // ResultData takes content first and process second.
                            _tmpResultUiData = new ResultData(_tmp_category,_tmp_resultProcess);
                        }
                        final UploadUrlResponse _tmpUploadUrlResponse;
                        // UploadUrlResponse is null only when all five of its columns are NULL. A
                        // single non-NULL column, such as completed_url alone, is enough to build
                        // it; the other four are then null or whatever the converters return for
                        // null.
                        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                            _tmpUploadUrlResponse = null;
                        } else {
                            final String _tmp_correlation_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
                                _tmp_correlation_id_1 = null;
                            } else {
                                _tmp_correlation_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
                            }
                            final String _tmp_completed_url;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
                                _tmp_completed_url = null;
                            } else {
                                _tmp_completed_url = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
                            }
                            final String _tmp_model_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
                                _tmp_model_id_1 = null;
                            } else {
                                _tmp_model_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
                            }
                            final List<UploadUrl> _tmp_uploadUrls;
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
                            }
                            // upload_urls text becomes a list of UploadUrl. A NULL column is
                            // passed to the converter as null.
                            _tmp_uploadUrls = converters.uploadUrlListJsonStringToList(_tmp_7);
                            final UploadUrlResponseContent _tmp_content_1;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
                            }
                            // The content column becomes an UploadUrlResponseContent on the same
                            // terms.
                            _tmp_content_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_8);
                            // Arguments in the order correlation_id, completed_url, model_id,
                            // upload_urls, content, the same as the read order above.
                            _tmpUploadUrlResponse = new UploadUrlResponse(_tmp_correlation_id_1,_tmp_completed_url,_tmp_model_id_1,_tmp_uploadUrls,_tmp_content_1);
                        }
                        // Constructor order: purchaseId, invoiceToken, correlation_id, startTime,
                        // isUploaded, productType, upload argument, result data, upload URL
                        // response, exceptionType, exceptionState. Any change to this constructor
                        // must be made the same way in all three read methods.
                        _result = new FluxVideoResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse,_tmpExceptionType,_tmpExceptionState);
                    } else {
                        // No matching row, or a null key, gives null, which is what the suspended
                        // caller receives.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a getter or converter throws
                    // partway through the row.
                    _cursor.close();
                    // Returns the statement to Room's query pool after the cursor is finished with
                    // it, so this callable must not be run a second time.
                    _statement.release();
                }
            }
        };
        // The false flag runs the read outside a transaction. The caller resumes with the entity,
        // with null, or with any exception thrown while mapping.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
    }

    /**
     * Same lookup as getByCorrelationId, but keyed on invoiceToken. The row mapping below is
     * identical, so a column or converter change must be made here, in getByCorrelationId and in
     * getAll.
     */
    @Override
    public Object getByInvoiceToken(final String invoiceToken,
            final Continuation<? super FluxVideoResultEntity> $completion) {
        // As with correlation_id, binding null makes the test invoiceToken = NULL, which matches
        // no row, so the method returns null.
        final String _sql = "SELECT * FROM CosplayFluxVideoResults WHERE invoiceToken =?";
        // One placeholder, so one bind slot, filled at position 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null goes through bindNull and any other value through bindString, as in the other
        // lookup.
        if (invoiceToken == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoiceToken);
        }
        // Passed to CoroutinesRoom.execute with the callable, as in getByCorrelationId.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<FluxVideoResultEntity> _callable = new Callable<FluxVideoResultEntity>() {
            @Override
            public FluxVideoResultEntity call() throws Exception {
                // Uncopied cursor over the matching rows; it stays open until the finally block
                // below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved once by column name and fail fast if the table lacks
                    // any of the 27 columns.
                    final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
                    final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
                    final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
                    final int _cursorIndexOfExceptionState = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionState");
                    final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
                    final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
                    final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
                    final int _cursorIndexOfUploadArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentcollection_id");
                    final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
                    final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
                    final int _cursorIndexOfUploadArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapSelections");
                    final int _cursorIndexOfUploadArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapCollection");
                    final int _cursorIndexOfUploadArgumentModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentmodelId");
                    final int _cursorIndexOfUploadArgumentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentversion");
                    final int _cursorIndexOfUploadArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageListMulti");
                    final int _cursorIndexOfUploadArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentpeopleList");
                    final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
                    final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
                    final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
                    final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
                    final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
                    final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
                    final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
                    final FluxVideoResultEntity _result;
                    // Only the first row is mapped. With duplicate invoiceToken values, the rest
                    // are never read and the cursor's order decides which one comes back.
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
                        // Same zero test as the other lookup: 0 maps to false and any nonzero
                        // stored integer maps to true.
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        final String _tmpExceptionType;
                        if (_cursor.isNull(_cursorIndexOfExceptionType)) {
                            _tmpExceptionType = null;
                        } else {
                            _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
                        }
                        final String _tmpExceptionState;
                        if (_cursor.isNull(_cursorIndexOfExceptionState)) {
                            _tmpExceptionState = null;
                        } else {
                            _tmpExceptionState = _cursor.getString(_cursorIndexOfExceptionState);
                        }
                        final String _tmp_productType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
                            _tmp_productType = null;
                        } else {
                            _tmp_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
                        }
                        final String _tmp_invoice_token;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
                            _tmp_invoice_token = null;
                        } else {
                            _tmp_invoice_token = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
                        }
                        final String _tmp_route;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
                            _tmp_route = null;
                        } else {
                            _tmp_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
                        }
                        final String _tmp_collection_id;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentCollectionId)) {
                            _tmp_collection_id = null;
                        } else {
                            _tmp_collection_id = _cursor.getString(_cursorIndexOfUploadArgumentCollectionId);
                        }
                        final String _tmp_genderType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
                            _tmp_genderType = null;
                        } else {
                            _tmp_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
                        }
                        final String _tmp_skinType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
                            _tmp_skinType = null;
                        } else {
                            _tmp_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioSelections)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioSelections);
                        }
                        // The selections converter is called even when the column is NULL, so its
                        // handling of a null string decides what the entity holds.
                        final List<GalbeRioSelectionLocal> _tmp_galbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioCollection)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioCollection);
                        }
                        // The collection column is read from uploadArgumentfaceSwapCollection and
                        // parsed the same way, with null passed through as null.
                        final GalbeRioCollection _tmp_galbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_2);
                        final String _tmp_modelId;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentModelId)) {
                            _tmp_modelId = null;
                        } else {
                            _tmp_modelId = _cursor.getString(_cursorIndexOfUploadArgumentModelId);
                        }
                        final String _tmp_version;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentVersion)) {
                            _tmp_version = null;
                        } else {
                            _tmp_version = _cursor.getString(_cursorIndexOfUploadArgumentVersion);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageListMulti)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUploadArgumentImageListMulti);
                        }
                        final List<List<SelectedPicture>> _tmp_imageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentPeopleList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfUploadArgumentPeopleList);
                        }
                        final List<PeopleData> _tmp_peopleList = converters.peopleListJsonStringToList(_tmp_4);
                        // The upload argument is built for every row, whatever its twelve columns
                        // hold, exactly as in getByCorrelationId.
                        final UploadFluxVideoArgument _tmpUploadArgument = new UploadFluxVideoArgument(_tmp_productType,_tmp_invoice_token,_tmp_route,_tmp_collection_id,_tmp_genderType,_tmp_skinType,_tmp_galbeRioSelections,_tmp_galbeRioCollection,_tmp_modelId,_tmp_version,_tmp_imageListMulti,_tmp_peopleList);
                        final ResultData _tmpResultUiData;
                        // ResultData is left null only when both its content and process columns
                        // are NULL; one non-NULL column is enough to build it.
                        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                            _tmpResultUiData = null;
                        } else {
                            final List<ContentItem> _tmp_category;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfResultUiDataContent);
                            }
                            _tmp_category = converters.categoryJsonStringToList(_tmp_5);
                            final ResultProcess _tmp_resultProcess;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
                            }
                            _tmp_resultProcess = converters.resultProcessJsonStringToList(_tmp_6);
                            _tmpResultUiData = new ResultData(_tmp_category,_tmp_resultProcess);
                        }
                        final UploadUrlResponse _tmpUploadUrlResponse;
                        // All five response columns must be NULL for the response to stay null;
                        // otherwise it is built with the missing parts taken as null.
                        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                            _tmpUploadUrlResponse = null;
                        } else {
                            final String _tmp_correlation_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
                                _tmp_correlation_id_1 = null;
                            } else {
                                _tmp_correlation_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
                            }
                            final String _tmp_completed_url;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
                                _tmp_completed_url = null;
                            } else {
                                _tmp_completed_url = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
                            }
                            final String _tmp_model_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
                                _tmp_model_id_1 = null;
                            } else {
                                _tmp_model_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
                            }
                            final List<UploadUrl> _tmp_uploadUrls;
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
                            }
                            _tmp_uploadUrls = converters.uploadUrlListJsonStringToList(_tmp_7);
                            final UploadUrlResponseContent _tmp_content_1;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
                            }
                            _tmp_content_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_8);
                            _tmpUploadUrlResponse = new UploadUrlResponse(_tmp_correlation_id_1,_tmp_completed_url,_tmp_model_id_1,_tmp_uploadUrls,_tmp_content_1);
                        }
                        // Same constructor order as the other two reads, with exceptionType and
                        // exceptionState last.
                        _result = new FluxVideoResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse,_tmpExceptionType,_tmpExceptionState);
                    } else {
                        // An empty cursor leads here, and the caller then gets null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on both the normal and the throwing path, so a converter failure still
                    // frees the cursor.
                    _cursor.close();
                    // The statement goes back to Room's pool only after the cursor is closed.
                    _statement.release();
                }
            }
        };
        // Suspends until the query executor finishes, then resumes the caller with the entity,
        // null, or the thrown exception.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);    }

    /**
     * Suspend read of every row in ascending purchaseId order, each mapped exactly as in the
     * single-row lookups. An empty table yields an empty list, never null.
     */
    @Override
    public Object getAll(final Continuation<? super List<FluxVideoResultEntity>> $completion) {
        // ASC example: three rows with purchaseId 3, 1 and 2 come back as entities ordered 1, 2,
        // 3.
        final String _sql = "SELECT * FROM CosplayFluxVideoResults ORDER BY purchaseId ASC";
        // No placeholders, so no bind arguments and no binding step before the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed with the callable to CoroutinesRoom.execute, as in the lookups.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Builds the whole list in one pass over the cursor, on Room's query executor.
        final Callable<List<FluxVideoResultEntity>> _callable = new Callable<List<FluxVideoResultEntity>>() {
            @NonNull
            @Override
            public List<FluxVideoResultEntity> call() throws Exception {
                // One query for the whole table; every row is mapped while this cursor is open.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once, before the loop, and then reused for every
                    // row.
                    final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
                    final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
                    final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
                    final int _cursorIndexOfExceptionState = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionState");
                    final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
                    final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
                    final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
                    final int _cursorIndexOfUploadArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentcollection_id");
                    final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
                    final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
                    final int _cursorIndexOfUploadArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapSelections");
                    final int _cursorIndexOfUploadArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapCollection");
                    final int _cursorIndexOfUploadArgumentModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentmodelId");
                    final int _cursorIndexOfUploadArgumentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentversion");
                    final int _cursorIndexOfUploadArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageListMulti");
                    final int _cursorIndexOfUploadArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentpeopleList");
                    final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDatacontent");
                    final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUiDataprocess");
                    final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
                    final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
                    final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
                    final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
                    final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
                    // Capacity is set to the row count up front, so adding rows never grows the
                    // list. With zero rows the list starts empty and stays empty.
                    final List<FluxVideoResultEntity> _result = new ArrayList<FluxVideoResultEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and the loop body never runs on an empty result.
                    while (_cursor.moveToNext()) {
                        final FluxVideoResultEntity _item;
                        // Each row gets fresh locals; nothing carries over from the previous row.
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
                        // isUploaded uses the same zero test for every row: 0 is false, and any
                        // nonzero value is true.
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        final String _tmpExceptionType;
                        if (_cursor.isNull(_cursorIndexOfExceptionType)) {
                            _tmpExceptionType = null;
                        } else {
                            _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
                        }
                        final String _tmpExceptionState;
                        if (_cursor.isNull(_cursorIndexOfExceptionState)) {
                            _tmpExceptionState = null;
                        } else {
                            _tmpExceptionState = _cursor.getString(_cursorIndexOfExceptionState);
                        }
                        final String _tmp_productType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
                            _tmp_productType = null;
                        } else {
                            _tmp_productType = _cursor.getString(_cursorIndexOfUploadArgumentProductType);
                        }
                        final String _tmp_invoice_token;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
                            _tmp_invoice_token = null;
                        } else {
                            _tmp_invoice_token = _cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
                        }
                        final String _tmp_route;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
                            _tmp_route = null;
                        } else {
                            _tmp_route = _cursor.getString(_cursorIndexOfUploadArgumentRoute);
                        }
                        final String _tmp_collection_id;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentCollectionId)) {
                            _tmp_collection_id = null;
                        } else {
                            _tmp_collection_id = _cursor.getString(_cursorIndexOfUploadArgumentCollectionId);
                        }
                        final String _tmp_genderType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
                            _tmp_genderType = null;
                        } else {
                            _tmp_genderType = _cursor.getString(_cursorIndexOfUploadArgumentGenderType);
                        }
                        final String _tmp_skinType;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
                            _tmp_skinType = null;
                        } else {
                            _tmp_skinType = _cursor.getString(_cursorIndexOfUploadArgumentSkinType);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioSelections)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioSelections);
                        }
                        // Row by row, the selections text, or null for a NULL column, is handed to
                        // the shared converter.
                        final List<GalbeRioSelectionLocal> _tmp_galbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioCollection)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfUploadArgumentGalbeRioCollection);
                        }
                        final GalbeRioCollection _tmp_galbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_2);
                        final String _tmp_modelId;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentModelId)) {
                            _tmp_modelId = null;
                        } else {
                            _tmp_modelId = _cursor.getString(_cursorIndexOfUploadArgumentModelId);
                        }
                        final String _tmp_version;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentVersion)) {
                            _tmp_version = null;
                        } else {
                            _tmp_version = _cursor.getString(_cursorIndexOfUploadArgumentVersion);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentImageListMulti)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUploadArgumentImageListMulti);
                        }
                        final List<List<SelectedPicture>> _tmp_imageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUploadArgumentPeopleList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfUploadArgumentPeopleList);
                        }
                        final List<PeopleData> _tmp_peopleList = converters.peopleListJsonStringToList(_tmp_4);
                        // An upload argument is built for each row, whatever its twelve columns
                        // hold.
                        final UploadFluxVideoArgument _tmpUploadArgument = new UploadFluxVideoArgument(_tmp_productType,_tmp_invoice_token,_tmp_route,_tmp_collection_id,_tmp_genderType,_tmp_skinType,_tmp_galbeRioSelections,_tmp_galbeRioCollection,_tmp_modelId,_tmp_version,_tmp_imageListMulti,_tmp_peopleList);
                        final ResultData _tmpResultUiData;
                        // Per row, ResultData is null only when both of its columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfResultUiDataContent) && _cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                            _tmpResultUiData = null;
                        } else {
                            final List<ContentItem> _tmp_category;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataContent)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfResultUiDataContent);
                            }
                            _tmp_category = converters.categoryJsonStringToList(_tmp_5);
                            final ResultProcess _tmp_resultProcess;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfResultUiDataProcess);
                            }
                            _tmp_resultProcess = converters.resultProcessJsonStringToList(_tmp_6);
                            _tmpResultUiData = new ResultData(_tmp_category,_tmp_resultProcess);
                        }
                        final UploadUrlResponse _tmpUploadUrlResponse;
                        // Per row, the response object is skipped only when all five of its
                        // columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl) && _cursor.isNull(_cursorIndexOfUploadUrlResponseModelId) && _cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls) && _cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                            _tmpUploadUrlResponse = null;
                        } else {
                            final String _tmp_correlation_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
                                _tmp_correlation_id_1 = null;
                            } else {
                                _tmp_correlation_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
                            }
                            final String _tmp_completed_url;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
                                _tmp_completed_url = null;
                            } else {
                                _tmp_completed_url = _cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
                            }
                            final String _tmp_model_id_1;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
                                _tmp_model_id_1 = null;
                            } else {
                                _tmp_model_id_1 = _cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
                            }
                            final List<UploadUrl> _tmp_uploadUrls;
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
                            }
                            _tmp_uploadUrls = converters.uploadUrlListJsonStringToList(_tmp_7);
                            final UploadUrlResponseContent _tmp_content_1;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfUploadUrlResponseContent);
                            }
                            _tmp_content_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_8);
                            _tmpUploadUrlResponse = new UploadUrlResponse(_tmp_correlation_id_1,_tmp_completed_url,_tmp_model_id_1,_tmp_uploadUrls,_tmp_content_1);
                        }
                        // Same constructor order as the single-row reads; the exception fields are
                        // passed last.
                        _item = new FluxVideoResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelationId,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse,_tmpExceptionType,_tmpExceptionState);
                        // Rows are appended in cursor order, which is the ORDER BY order, so the
                        // list keeps ascending purchaseId.
                        _result.add(_item);
                    }
                    // One entity per row, returned even when the list is empty.
                    return _result;
                } finally {
                    // Frees the cursor even if mapping throws partway through the list; no partial
                    // list is returned in that case.
                    _cursor.close();
                    // Returns the statement to the pool once the cursor is closed.
                    _statement.release();
                }
            }
        };
        // Runs outside a transaction and resumes the caller with the full list or the exception
        // thrown while mapping.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);    }
}
