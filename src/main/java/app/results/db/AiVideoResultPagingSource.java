/*
 * Supplies pages of AiVideoResultEntity rows to Android Paging through Room's limit/offset paging
 * base class. The constructor hands the query, the database and the tables to watch to the base
 * class, which runs each page's query and passes the resulting cursor to convertRows. convertRows
 * maps every row the same way the list callable does: plain columns are read directly, JSON text
 * columns go through the DAO's Converters, and the two optional embedded objects are built only
 * when their columns hold data.
 */
package app.results.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent;
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData;
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;

public final class AiVideoResultPagingSource extends LimitOffsetPagingSource<AiVideoResultEntity> {
    /**
     * Held only for its converters, which decode the JSON columns of each row.
     */
    public final AiVideoResultDaoImpl dao;

    /**
     * The tables varargs name the tables whose changes should invalidate this source; the base
     * class watches them, not this class.
     */
    public AiVideoResultPagingSource(@NonNull final AiVideoResultDaoImpl dao,
            @NonNull final RoomSQLiteQuery sourceQuery, @NonNull final RoomDatabase db, final String... tables) {
        super(sourceQuery, db, tables);
        this.dao = dao;
    }

    /**
     * Maps one page's cursor to entities, reading from the cursor's current position to its end.
     * It neither closes nor rewinds the cursor, so the caller keeps ownership of it.
     */
    @Override
    @NonNull
    public final ArrayList<AiVideoResultEntity> convertRows(@NonNull final Cursor cursor) {
        // Indexes are looked up once per page. getColumnIndexOrThrow throws when the page query
        // lacks a column, so the source query must select all 24 columns named here.
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
        final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
        final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
        // The _1 names mark embedded columns that share a field name with a top-level one:
        // "uploadArgumentinvoiceToken" feeds the upload argument, while "invoiceToken" feeds the
        // entity itself.
        final int _cursorIndexOfProductType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
        final int _cursorIndexOfInvoiceToken_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
        final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
        final int _cursorIndexOfGenderType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
        final int _cursorIndexOfSkinType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
        final int _cursorIndexOfGalbeRioSelections = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
        final int _cursorIndexOfGalbeRioCollection = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
        final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
        final int _cursorIndexOfImageListMulti = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
        final int _cursorIndexOfPeopleList = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "zalreRioGenerationResultDatacontent");
        final int _cursorIndexOfCorrelationId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
        final int _cursorIndexOfCompletedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
        final int _cursorIndexOfModelId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
        final int _cursorIndexOfUploadUrls = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
        final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
        // Presized from the page's row count; a page with no rows produces an empty list.
        final ArrayList<AiVideoResultEntity> _result = new ArrayList<AiVideoResultEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final AiVideoResultEntity _item;
            // Nullable columns map SQL NULL to a Java null and use the typed getter otherwise, so
            // an absent purchaseId or startTime stays null instead of becoming 0.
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
            final int _tmp;
            // The upload flag is an integer column where 0 means false and any non-zero value
            // means true.
            _tmp = cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final String _tmpProductType;
            if (cursor.isNull(_cursorIndexOfProductType)) {
                _tmpProductType = null;
            } else {
                _tmpProductType = cursor.getString(_cursorIndexOfProductType);
            }
            final String _tmpProductType_1;
            if (cursor.isNull(_cursorIndexOfProductType_1)) {
                _tmpProductType_1 = null;
            } else {
                _tmpProductType_1 = cursor.getString(_cursorIndexOfProductType_1);
            }
            final String _tmpInvoiceToken_1;
            if (cursor.isNull(_cursorIndexOfInvoiceToken_1)) {
                _tmpInvoiceToken_1 = null;
            } else {
                _tmpInvoiceToken_1 = cursor.getString(_cursorIndexOfInvoiceToken_1);
            }
            final String _tmpRoute;
            if (cursor.isNull(_cursorIndexOfRoute)) {
                _tmpRoute = null;
            } else {
                _tmpRoute = cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpCollection_id;
            if (cursor.isNull(_cursorIndexOfCollectionId)) {
                _tmpCollection_id = null;
            } else {
                _tmpCollection_id = cursor.getString(_cursorIndexOfCollectionId);
            }
            final String _tmpGenderType;
            if (cursor.isNull(_cursorIndexOfGenderType)) {
                _tmpGenderType = null;
            } else {
                _tmpGenderType = cursor.getString(_cursorIndexOfGenderType);
            }
            final String _tmpSkinType;
            if (cursor.isNull(_cursorIndexOfSkinType)) {
                _tmpSkinType = null;
            } else {
                _tmpSkinType = cursor.getString(_cursorIndexOfSkinType);
            }
            final List<GalbeRioSelectionLocal> _tmpGalbeRioSelections;
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfGalbeRioSelections)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfGalbeRioSelections);
            }
            // Each JSON column is passed to its converter as raw text, or null when the column is
            // NULL; the converter decides the resulting value for both cases.
            _tmpGalbeRioSelections = dao.converters.galbeRioSelectionJsonStringToList(_tmp_1);
            final GalbeRioCollection _tmpGalbeRioCollection;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfGalbeRioCollection)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfGalbeRioCollection);
            }
            _tmpGalbeRioCollection = dao.converters.galbeRioCollectionJsonStringToList(_tmp_2);
            final String _tmpModelId;
            if (cursor.isNull(_cursorIndexOfModelId)) {
                _tmpModelId = null;
            } else {
                _tmpModelId = cursor.getString(_cursorIndexOfModelId);
            }
            final String _tmpVersion;
            if (cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
            } else {
                _tmpVersion = cursor.getString(_cursorIndexOfVersion);
            }
            final List<List<SelectedPicture>> _tmpImageListMulti;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfImageListMulti)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfImageListMulti);
            }
            _tmpImageListMulti = dao.converters.selectedPictureMultiJsonStringToList(_tmp_3);
            final List<PeopleData> _tmpPeopleList;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfPeopleList)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfPeopleList);
            }
            _tmpPeopleList = dao.converters.peopleListJsonStringToList(_tmp_4);
            // Built for every row, even when all twelve upload-argument columns are NULL, so
            // entities from this source always carry a non-null upload argument.
            final UploadAiVideoArgument _tmpUploadArgument = new UploadAiVideoArgument(_tmpProductType_1, _tmpInvoiceToken_1, _tmpRoute, _tmpCollection_id, _tmpGenderType, _tmpSkinType, _tmpGalbeRioSelections, _tmpGalbeRioCollection, _tmpModelId, _tmpVersion, _tmpImageListMulti, _tmpPeopleList);
            final ZalreRioGenerationResultData _tmpZalreRioGenerationResultData;
            // The generation-result object exists only when its content column is not NULL; a NULL
            // content column gives the entity a null result data.
            if (!(cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfContent))) {
                final List<ZalreRioGenerationResultData.ZalreRioContentItem> _tmpContent;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfContent)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfContent);
                }
                _tmpContent = dao.converters.zalreRioContentItemJsonStringToList(_tmp_5);
                _tmpZalreRioGenerationResultData = new ZalreRioGenerationResultData(_tmpContent);
            } else {
                _tmpZalreRioGenerationResultData = null;
            }
            // The embedded response is only built when at least one of its columns is set.
            final UploadUrlResponse _tmpUploadUrlResponse;
            // For example, if just uploadUrlResponsemodel_id holds text, the response is still
            // created, with its other string fields null and its list and content taken from the
            // converters' handling of null.
            if (!(cursor.isNull(_cursorIndexOfCorrelationId_1) && cursor.isNull(_cursorIndexOfCompletedUrl) && cursor.isNull(_cursorIndexOfModelId_1) && cursor.isNull(_cursorIndexOfUploadUrls) && cursor.isNull(_cursorIndexOfContent_1))) {
                final String _tmpCorrelation_id_1;
                if (cursor.isNull(_cursorIndexOfCorrelationId_1)) {
                    _tmpCorrelation_id_1 = null;
                } else {
                    _tmpCorrelation_id_1 = cursor.getString(_cursorIndexOfCorrelationId_1);
                }
                final String _tmpCompleted_url;
                if (cursor.isNull(_cursorIndexOfCompletedUrl)) {
                    _tmpCompleted_url = null;
                } else {
                    _tmpCompleted_url = cursor.getString(_cursorIndexOfCompletedUrl);
                }
                final String _tmpModel_id;
                if (cursor.isNull(_cursorIndexOfModelId_1)) {
                    _tmpModel_id = null;
                } else {
                    _tmpModel_id = cursor.getString(_cursorIndexOfModelId_1);
                }
                final List<UploadUrl> _tmpUpload_urls;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfUploadUrls)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfUploadUrls);
                }
                _tmpUpload_urls = dao.converters.uploadUrlListJsonStringToList(_tmp_6);
                final UploadUrlResponseContent _tmpContent_1;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfContent_1)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfContent_1);
                }
                _tmpContent_1 = dao.converters.uploadUploadUrlResponseContentJsonStringToList(_tmp_7);
                _tmpUploadUrlResponse = new UploadUrlResponse(_tmpCorrelation_id_1, _tmpCompleted_url, _tmpModel_id, _tmpUpload_urls, _tmpContent_1);
            } else {
                _tmpUploadUrlResponse = null;
            }
            // Values are passed in the entity's constructor order: top-level fields first, then
            // the upload argument, result data and upload-URL response.
            _item = new AiVideoResultEntity(_tmpPurchaseId, _tmpInvoiceToken, _tmpCorrelation_id, _tmpStartTime, _tmpIsUploaded, _tmpProductType, _tmpUploadArgument, _tmpZalreRioGenerationResultData, _tmpUploadUrlResponse);
            _result.add(_item);
        }
        return _result;
    }
}
