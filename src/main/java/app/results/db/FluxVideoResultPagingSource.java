/*
 * Turns each page of rows from the query it is given into FluxVideoResultEntity objects for the
 * Paging library. LimitOffsetPagingSource runs the query for one page and hands the cursor to
 * convertRows, which resolves every column position once and then rebuilds each row into an
 * entity. Scalar columns are copied with NULL kept as null, and compound columns are parsed back
 * by the DAO's converters. Prefixed column groups are reassembled into the nested upload argument,
 * result data and upload URL response; the last two are left null when all their columns are NULL.
 */
package app.results.db;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.ContentItem;
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.data.model.result.ResultProcess;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;

public final class FluxVideoResultPagingSource extends LimitOffsetPagingSource<FluxVideoResultEntity> {
    /**
     * Kept so that convertRows can reach dao.converters, which turn the stored strings back into
     * lists and objects.
     */
    public final FluxVideoResultDaoImpl dao;

    /**
     * The query, database and table names go to LimitOffsetPagingSource, which runs the query a
     * page at a time with LIMIT and OFFSET and invalidates itself when a listed table changes. The
     * tables argument must therefore name every table the query reads.
     */
    public FluxVideoResultPagingSource(FluxVideoResultDaoImpl dao, androidx.room.RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
        this.dao = dao;
    }

    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public final ArrayList<FluxVideoResultEntity> convertRows(@NonNull Cursor cursor) {
        // Column positions are resolved once per page instead of once per row.
        // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks any of
        // these 27 names, so the query must select every one of them.
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
        final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
        final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
        final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(cursor, "exceptionType");
        final int _cursorIndexOfExceptionState = CursorUtil.getColumnIndexOrThrow(cursor, "exceptionState");
        final int _cursorIndexOfUploadArgumentProductType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
        final int _cursorIndexOfUploadArgumentInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
        final int _cursorIndexOfUploadArgumentRoute = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
        final int _cursorIndexOfUploadArgumentCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
        final int _cursorIndexOfUploadArgumentGenderType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
        final int _cursorIndexOfUploadArgumentSkinType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
        // The selections and collection fields come from the columns named faceSwap. These
        // pairings must match what the writer of this table bound, or values end up in the wrong
        // field.
        final int _cursorIndexOfUploadArgumentGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
        final int _cursorIndexOfUploadArgumentGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
        final int _cursorIndexOfUploadArgumentModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
        final int _cursorIndexOfUploadArgumentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
        final int _cursorIndexOfUploadArgumentImageListMulti = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
        final int _cursorIndexOfUploadArgumentPeopleList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
        final int _cursorIndexOfResultUiDataContent = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
        final int _cursorIndexOfResultUiDataProcess = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
        final int _cursorIndexOfUploadUrlResponseCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
        final int _cursorIndexOfUploadUrlResponseCompletedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
        final int _cursorIndexOfUploadUrlResponseModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
        final int _cursorIndexOfUploadUrlResponseUploadUrls = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
        final int _cursorIndexOfUploadUrlResponseContent = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
        // The list is presized to the cursor's row count, which is the size of this page, so
        // adding rows never regrows it.
        final ArrayList<FluxVideoResultEntity> _result = new ArrayList<FluxVideoResultEntity>(cursor.getCount());
        // Each cursor row yields exactly one entity, added in cursor order, so the page keeps
        // whatever order the query sorts by.
        while (cursor.moveToNext()) {
            // isNull is checked before each typed read because getInt, getLong and friends return
            // primitives or plain values that can't signal NULL. The check is what keeps a NULL
            // column as null in the Integer, Long and String fields.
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
            final String _tmpCorrelation_id;
            if (cursor.isNull(_cursorIndexOfCorrelationId)) {
                _tmpCorrelation_id = null;
            } else {
                _tmpCorrelation_id = cursor.getString(_cursorIndexOfCorrelationId);
            }
            final Long _tmpStartTime;
            if (cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
            } else {
                _tmpStartTime = cursor.getLong(_cursorIndexOfStartTime);
            }
            final boolean _tmpIsUploaded;
            // isUploaded is read without a null check. Any nonzero integer becomes true, so stored
            // 1 and 0 map to true and false.
            final int _tmp = cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final String _tmpProductType;
            if (cursor.isNull(_cursorIndexOfProductType)) {
                _tmpProductType = null;
            } else {
                _tmpProductType = cursor.getString(_cursorIndexOfProductType);
            }
            final String _tmpExceptionType;
            if (cursor.isNull(_cursorIndexOfExceptionType)) {
                _tmpExceptionType = null;
            } else {
                _tmpExceptionType = cursor.getString(_cursorIndexOfExceptionType);
            }
            final String _tmpExceptionState;
            if (cursor.isNull(_cursorIndexOfExceptionState)) {
                _tmpExceptionState = null;
            } else {
                _tmpExceptionState = cursor.getString(_cursorIndexOfExceptionState);
            }
            final String _tmpUploadArgumentProductType;
            if (cursor.isNull(_cursorIndexOfUploadArgumentProductType)) {
                _tmpUploadArgumentProductType = null;
            } else {
                _tmpUploadArgumentProductType = cursor.getString(_cursorIndexOfUploadArgumentProductType);
            }
            final String _tmpUploadArgumentInvoiceToken;
            if (cursor.isNull(_cursorIndexOfUploadArgumentInvoiceToken)) {
                _tmpUploadArgumentInvoiceToken = null;
            } else {
                _tmpUploadArgumentInvoiceToken = cursor.getString(_cursorIndexOfUploadArgumentInvoiceToken);
            }
            final String _tmpUploadArgumentRoute;
            if (cursor.isNull(_cursorIndexOfUploadArgumentRoute)) {
                _tmpUploadArgumentRoute = null;
            } else {
                _tmpUploadArgumentRoute = cursor.getString(_cursorIndexOfUploadArgumentRoute);
            }
            final String _tmpUploadArgumentCollectionId;
            if (cursor.isNull(_cursorIndexOfUploadArgumentCollectionId)) {
                _tmpUploadArgumentCollectionId = null;
            } else {
                _tmpUploadArgumentCollectionId = cursor.getString(_cursorIndexOfUploadArgumentCollectionId);
            }
            final String _tmpUploadArgumentGenderType;
            if (cursor.isNull(_cursorIndexOfUploadArgumentGenderType)) {
                _tmpUploadArgumentGenderType = null;
            } else {
                _tmpUploadArgumentGenderType = cursor.getString(_cursorIndexOfUploadArgumentGenderType);
            }
            final String _tmpUploadArgumentSkinType;
            if (cursor.isNull(_cursorIndexOfUploadArgumentSkinType)) {
                _tmpUploadArgumentSkinType = null;
            } else {
                _tmpUploadArgumentSkinType = cursor.getString(_cursorIndexOfUploadArgumentSkinType);
            }
            // Compound columns are read as a String, or null when the column is NULL, and then
            // handed to their converter, which receives that null as it is.
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioSelections)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUploadArgumentGalbeRioSelections);
            }
            final List<GalbeRioSelectionLocal> _tmpUploadArgumentGalbeRioSelections = dao.converters.galbeRioSelectionJsonStringToList(_tmp_1);
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfUploadArgumentGalbeRioCollection)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUploadArgumentGalbeRioCollection);
            }
            final GalbeRioCollection _tmpUploadArgumentGalbeRioCollection = dao.converters.galbeRioCollectionJsonStringToList(_tmp_2);
            final String _tmpUploadArgumentModelId;
            if (cursor.isNull(_cursorIndexOfUploadArgumentModelId)) {
                _tmpUploadArgumentModelId = null;
            } else {
                _tmpUploadArgumentModelId = cursor.getString(_cursorIndexOfUploadArgumentModelId);
            }
            final String _tmpUploadArgumentVersion;
            if (cursor.isNull(_cursorIndexOfUploadArgumentVersion)) {
                _tmpUploadArgumentVersion = null;
            } else {
                _tmpUploadArgumentVersion = cursor.getString(_cursorIndexOfUploadArgumentVersion);
            }
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfUploadArgumentImageListMulti)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUploadArgumentImageListMulti);
            }
            final List<List<SelectedPicture>> _tmpUploadArgumentImageListMulti = dao.converters.selectedPictureMultiJsonStringToList(_tmp_3);
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfUploadArgumentPeopleList)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfUploadArgumentPeopleList);
            }
            final List<PeopleData> _tmpUploadArgumentPeopleList = dao.converters.peopleListJsonStringToList(_tmp_4);
            // The upload argument is always built, even when all twelve of its columns are NULL,
            // so convertRows never leaves the entity's argument null. Its constructor is
            // positional, so the order of these twelve values must match its parameters.
            final UploadFluxVideoArgument _tmpUploadArgument = new UploadFluxVideoArgument(_tmpUploadArgumentProductType,_tmpUploadArgumentInvoiceToken,_tmpUploadArgumentRoute,_tmpUploadArgumentCollectionId,_tmpUploadArgumentGenderType,_tmpUploadArgumentSkinType,_tmpUploadArgumentGalbeRioSelections,_tmpUploadArgumentGalbeRioCollection,_tmpUploadArgumentModelId,_tmpUploadArgumentVersion,_tmpUploadArgumentImageListMulti,_tmpUploadArgumentPeopleList);
            final ResultData _tmpResultUiData;
            // ResultData is null only when both of its columns are NULL. If just one has a value,
            // both parts are still converted: for example, content set and process NULL gives a
            // ResultData whose process is whatever resultProcessJsonStringToList returns for null.
            if ((cursor.isNull(_cursorIndexOfResultUiDataContent) && cursor.isNull(_cursorIndexOfResultUiDataProcess))) {
                _tmpResultUiData = null;
            } else {
                final List<ContentItem> _tmpContent;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfResultUiDataContent)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfResultUiDataContent);
                }
                _tmpContent = dao.converters.categoryJsonStringToList(_tmp_5);
                final ResultProcess _tmpProcess;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfResultUiDataProcess)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfResultUiDataProcess);
                }
                _tmpProcess = dao.converters.resultProcessJsonStringToList(_tmp_6);
                _tmpResultUiData = new ResultData(_tmpContent,_tmpProcess);
            }
            final UploadUrlResponse _tmpUploadUrlResponse;
            // The upload response is built when at least one of its five columns is non-NULL, the
            // same rule as for ResultData in inverted form. A row with only completed_url set
            // still yields a response, with null strings and converter output for null in the
            // other fields.
            if (((!cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) || (!cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) || (!cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) || (!cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) || (!cursor.isNull(_cursorIndexOfUploadUrlResponseContent)))) {
                final String _tmpCorrelation_id_1;
                if (cursor.isNull(_cursorIndexOfUploadUrlResponseCorrelationId)) {
                    _tmpCorrelation_id_1 = null;
                } else {
                    _tmpCorrelation_id_1 = cursor.getString(_cursorIndexOfUploadUrlResponseCorrelationId);
                }
                final String _tmpCompleted_url;
                if (cursor.isNull(_cursorIndexOfUploadUrlResponseCompletedUrl)) {
                    _tmpCompleted_url = null;
                } else {
                    _tmpCompleted_url = cursor.getString(_cursorIndexOfUploadUrlResponseCompletedUrl);
                }
                final String _tmpModel_id;
                if (cursor.isNull(_cursorIndexOfUploadUrlResponseModelId)) {
                    _tmpModel_id = null;
                } else {
                    _tmpModel_id = cursor.getString(_cursorIndexOfUploadUrlResponseModelId);
                }
                final List<UploadUrl> _tmpUpload_urls;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfUploadUrlResponseUploadUrls)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfUploadUrlResponseUploadUrls);
                }
                _tmpUpload_urls = dao.converters.uploadUrlListJsonStringToList(_tmp_7);
                final UploadUrlResponseContent _tmpContent_1;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfUploadUrlResponseContent)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(_cursorIndexOfUploadUrlResponseContent);
                }
                _tmpContent_1 = dao.converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_8);
                _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelation_id_1,_tmpCompleted_url,_tmpModel_id,_tmpUpload_urls,_tmpContent_1);
            } else {
                _tmpUploadUrlResponse = null;
            }
            // exceptionType and exceptionState are read right after productType but passed last to
            // the constructor. The constructor's parameter order, not the column order, decides
            // where each value ends up.
            final FluxVideoResultEntity _item = new FluxVideoResultEntity(_tmpPurchaseId,_tmpInvoiceToken,_tmpCorrelation_id,_tmpStartTime,_tmpIsUploaded,_tmpProductType,_tmpUploadArgument,_tmpResultUiData,_tmpUploadUrlResponse,_tmpExceptionType,_tmpExceptionState);
            _result.add(_item);
        }
        // The page is returned as built, and is an empty list when the cursor has no rows;
        // LimitOffsetPagingSource wraps it into the page result it reports to Paging.
        return _result;
    }
}
