/*
 * Runs one Room query and turns every row of its cursor into an AiVideoResultEntity, returning
 * them as a list in cursor order. call() takes the database and the shared Converters from the DAO
 * and looks up all 24 column indexes by name. It then walks the cursor once, reading plain columns
 * directly and handing JSON text columns to the converters. Each row yields an entity with an
 * embedded upload argument, an optional generation-result object and an optional upload-URL
 * response. The cursor is closed before call returns or throws, but the query stays held until
 * finalize releases it.
 */
package app.results.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData;
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AiVideoResultCallable implements Callable<List<AiVideoResultEntity>> {
    /**
     * Source of both the open RoomDatabase and the Converters instance used to decode JSON
     * columns; call reads them from here on every run.
     */
    public final AiVideoResultDaoImpl dao;

    /**
     * The prepared statement that call executes. call does not release it, so the same callable
     * can be run more than once.
     */
    public final RoomSQLiteQuery query;

    public AiVideoResultCallable(@NonNull final AiVideoResultDaoImpl dao, @NonNull final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Builds the result list in one pass over the cursor. Rows that fail to decode make the
     * converter throw, and that exception leaves call with the partial list discarded.
     */
    @Override
    @NonNull
    public final List<AiVideoResultEntity> call() throws Exception {
        final RoomDatabase __db = dao.__db;
        final Converters converters = dao.converters;
        // The false argument asks DBUtil not to copy the cursor into memory first, and null passes
        // no cancellation signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Indexes are resolved once, before the loop, so each row costs only positional reads.
            // getColumnIndexOrThrow throws if the result set lacks a column, so the SQL must
            // select every column named here; a narrower projection fails before any row is read.
            final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
            final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlation_id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            // Columns with the _1 suffix belong to embedded objects and carry the embedded prefix:
            // for example "productType" feeds the entity itself, while "uploadArgumentproductType"
            // feeds the upload argument.
            final int _cursorIndexOfProductType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentproductType");
            final int _cursorIndexOfInvoiceToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentinvoiceToken");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentroute");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentcollection_id");
            final int _cursorIndexOfGenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentgenderType");
            final int _cursorIndexOfSkinType = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentskinType");
            final int _cursorIndexOfGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapSelections");
            final int _cursorIndexOfGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentfaceSwapCollection");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentmodelId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentversion");
            final int _cursorIndexOfImageListMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentimageListMulti");
            final int _cursorIndexOfPeopleList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadArgumentpeopleList");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "zalreRioGenerationResultDatacontent");
            final int _cursorIndexOfCorrelationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecorrelation_id");
            final int _cursorIndexOfCompletedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecompleted_url");
            final int _cursorIndexOfModelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsemodel_id");
            final int _cursorIndexOfUploadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponseupload_urls");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlResponsecontent");
            // Sized from getCount so the list need not grow while rows are appended; an empty
            // result gives an empty list, never null.
            final List<AiVideoResultEntity> _result = new ArrayList<AiVideoResultEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AiVideoResultEntity _item;
                // Each nullable column follows the same pattern: an SQL NULL becomes a Java null,
                // otherwise the typed getter is used, so boxed fields such as purchaseId and
                // startTime keep the difference between absent and zero.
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
                final String _tmpCorrelation_id;
                if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
                    _tmpCorrelation_id = null;
                } else {
                    _tmpCorrelation_id = _cursor.getString(_cursorIndexOfCorrelationId);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final boolean _tmpIsUploaded;
                final int _tmp;
                // isUploaded is stored as an integer flag: 0 gives false and any other value gives
                // true, so a stored 1 or 2 both read back as true.
                _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                _tmpIsUploaded = _tmp != 0;
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final String _tmpProductType_1;
                if (_cursor.isNull(_cursorIndexOfProductType_1)) {
                    _tmpProductType_1 = null;
                } else {
                    _tmpProductType_1 = _cursor.getString(_cursorIndexOfProductType_1);
                }
                final String _tmpInvoiceToken_1;
                if (_cursor.isNull(_cursorIndexOfInvoiceToken_1)) {
                    _tmpInvoiceToken_1 = null;
                } else {
                    _tmpInvoiceToken_1 = _cursor.getString(_cursorIndexOfInvoiceToken_1);
                }
                final String _tmpRoute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmpRoute = null;
                } else {
                    _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
                }
                final String _tmpCollection_id;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                    _tmpCollection_id = null;
                } else {
                    _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                }
                final String _tmpGenderType;
                if (_cursor.isNull(_cursorIndexOfGenderType)) {
                    _tmpGenderType = null;
                } else {
                    _tmpGenderType = _cursor.getString(_cursorIndexOfGenderType);
                }
                final String _tmpSkinType;
                if (_cursor.isNull(_cursorIndexOfSkinType)) {
                    _tmpSkinType = null;
                } else {
                    _tmpSkinType = _cursor.getString(_cursorIndexOfSkinType);
                }
                final List<GalbeRioSelectionLocal> _tmpGalbeRioSelections;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGalbeRioSelections)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGalbeRioSelections);
                }
                // JSON-backed columns are read as raw text, or null for SQL NULL, and the
                // converter alone decides what that text or null turns into.
                _tmpGalbeRioSelections = converters.galbeRioSelectionJsonStringToList(_tmp_1);
                final GalbeRioCollection _tmpGalbeRioCollection;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfGalbeRioCollection)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfGalbeRioCollection);
                }
                _tmpGalbeRioCollection = converters.galbeRioCollectionJsonStringToList(_tmp_2);
                final String _tmpModelId;
                if (_cursor.isNull(_cursorIndexOfModelId)) {
                    _tmpModelId = null;
                } else {
                    _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final List<List<SelectedPicture>> _tmpImageListMulti;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfImageListMulti)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImageListMulti);
                }
                _tmpImageListMulti = converters.selectedPictureMultiJsonStringToList(_tmp_3);
                final List<PeopleData> _tmpPeopleList;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPeopleList)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPeopleList);
                }
                _tmpPeopleList = converters.peopleListJsonStringToList(_tmp_4);
                // The upload argument is always constructed, even when all twelve of its columns
                // are NULL, so every returned entity has a non-null upload argument whose fields
                // may all be null.
                final UploadAiVideoArgument _tmpUploadArgument = new UploadAiVideoArgument(_tmpProductType_1, _tmpInvoiceToken_1, _tmpRoute, _tmpCollection_id, _tmpGenderType, _tmpSkinType, _tmpGalbeRioSelections, _tmpGalbeRioCollection, _tmpModelId, _tmpVersion, _tmpImageListMulti, _tmpPeopleList);
                final ZalreRioGenerationResultData _tmpZalreRioGenerationResultData;
                // The generation-result object is built only when its single content column is not
                // NULL; otherwise the entity gets a null result data rather than an object with
                // null content.
                if (!(_cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfContent))) {
                    final List<ZalreRioGenerationResultData.ZalreRioContentItem> _tmpContent;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfContent);
                    }
                    _tmpContent = converters.zalreRioContentItemJsonStringToList(_tmp_5);
                    _tmpZalreRioGenerationResultData = new ZalreRioGenerationResultData(_tmpContent);
                } else {
                    _tmpZalreRioGenerationResultData = null;
                }
                // The embedded response is only built when at least one of its columns is set.
                final UploadUrlResponse _tmpUploadUrlResponse;
                if (!(_cursor.isNull(_cursorIndexOfCorrelationId_1) && _cursor.isNull(_cursorIndexOfCompletedUrl) && _cursor.isNull(_cursorIndexOfModelId_1) && _cursor.isNull(_cursorIndexOfUploadUrls) && _cursor.isNull(_cursorIndexOfContent_1))) {
                    final String _tmpCorrelation_id_1;
                    if (_cursor.isNull(_cursorIndexOfCorrelationId_1)) {
                        _tmpCorrelation_id_1 = null;
                    } else {
                        _tmpCorrelation_id_1 = _cursor.getString(_cursorIndexOfCorrelationId_1);
                    }
                    final String _tmpCompleted_url;
                    if (_cursor.isNull(_cursorIndexOfCompletedUrl)) {
                        _tmpCompleted_url = null;
                    } else {
                        _tmpCompleted_url = _cursor.getString(_cursorIndexOfCompletedUrl);
                    }
                    final String _tmpModel_id;
                    if (_cursor.isNull(_cursorIndexOfModelId_1)) {
                        _tmpModel_id = null;
                    } else {
                        _tmpModel_id = _cursor.getString(_cursorIndexOfModelId_1);
                    }
                    final List<UploadUrl> _tmpUpload_urls;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfUploadUrls)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfUploadUrls);
                    }
                    _tmpUpload_urls = converters.uploadUrlListJsonStringToList(_tmp_6);
                    final UploadUrlResponseContent _tmpContent_1;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfContent_1)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfContent_1);
                    }
                    _tmpContent_1 = converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_7);
                    // For example, a row whose only non-NULL response column is
                    // uploadUrlResponsecompleted_url still yields a response object, with null
                    // correlation id, model id, and whatever the converters return for null upload
                    // URLs and content.
                    _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelation_id_1, _tmpCompleted_url, _tmpModel_id, _tmpUpload_urls, _tmpContent_1);
                } else {
                    _tmpUploadUrlResponse = null;
                }
                // The entity is assembled from the top-level values plus the three embedded
                // objects built above, in constructor order.
                _item = new AiVideoResultEntity(_tmpPurchaseId, _tmpInvoiceToken, _tmpCorrelation_id, _tmpStartTime, _tmpIsUploaded, _tmpProductType, _tmpUploadArgument, _tmpZalreRioGenerationResultData, _tmpUploadUrlResponse);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the normal return and any exception thrown while decoding, so the
            // cursor never outlives call.
            _cursor.close();
        }
    }

    /**
     * Releases the query only when the callable is garbage collected, since call itself keeps the
     * query available for repeated runs.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
