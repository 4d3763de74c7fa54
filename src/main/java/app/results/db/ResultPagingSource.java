/*
 * Turns each page of rows that Room's limit/offset paging loads from the result table into
 * CosplayResultEntity objects. The base class runs the query with LIMIT and OFFSET and hands every
 * page's cursor to convertRows. This class only maps rows, decoding JSON-encoded columns through
 * the Converters instance held by the DAO it was created with. The DAO, the source query and the
 * watched table names are fixed at construction, and the table names tell the base class which
 * writes should invalidate the source.
 */
package app.results.db;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.ContentItem;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;


public final class ResultPagingSource extends LimitOffsetPagingSource<CosplayResultEntity> {
    /**
     * Supplies the JSON decoders through its converters field, which is read again for every row.
     */
    public final CosplayResultDaoImpl daoImpl;

    /**
     * The source query is the unpaged query that the base class pages and counts, so it must
     * select every column that convertRows looks up by name.
     */
    public ResultPagingSource(CosplayResultDaoImpl daoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.daoImpl = daoImpl;
    }

    /**
     * Called by the base class with one page's cursor; rows are read with moveToNext until it
     * fails, so an empty page yields an empty list. The cursor is left open here because the base
     * class owns it.
     */
    @Override // androidx.room.paging.LimitOffsetPagingSource
    @NonNull
    public final ArrayList convertRows(@NonNull Cursor cursor) {
        android.database.Cursor query = cursor;
        // All 26 indices are resolved once, before the loop, so each row only does indexed reads.
        // A missing or renamed column makes getColumnIndexOrThrow throw before any row is mapped,
        // while a reordered select list still works because lookup is by name.
        int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "purchaseId");
        int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "invoiceToken");
        int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "correlation_id");
        int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
        int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "isUploaded");
        int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "productType");
        int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentproductType");
        int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentinvoiceToken");
        int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentroute");
        int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentcollection_id");
        int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentimageList");
        int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentgenderType");
        int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentskinType");
        int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentfaceSwapSelections");
        int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentfaceSwapCollection");
        int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentmodelId");
        int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentversion");
        int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentimageListMulti");
        int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentpeopleList");
        int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "resultUiDatacontent");
        int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "resultUiDataprocess");
        int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecorrelation_id");
        int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecompleted_url");
        int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsemodel_id");
        int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponseupload_urls");
        int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecontent");
        // Sized from the page's row count so adding the rows never has to grow the list.
        ArrayList arrayList = new ArrayList(query.getCount());
        while (query.moveToNext()) {
            // Nullable columns are tested with isNull first because getInt and getLong return
            // primitives and cannot express a SQL null.
            Integer valueOf = query.isNull(columnIndex) ? null : Integer.valueOf(query.getInt(columnIndex));
            String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
            String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
            Long valueOf2 = query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4));
            // Unlike the other columns, isUploaded has no null check and becomes a plain boolean:
            // 0 gives false, and any non-zero value, such as 1 or 2, gives true.
            boolean z = query.getInt(columnIndex5) != 0;
            String string3 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
            String string4 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
            String string5 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
            String string6 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
            String string7 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
            // Each JSON column passes its string, or null for a SQL null, to its own converter
            // method. What a converter returns for null is decided inside Converters.
            Converters converters = this.daoImpl.converters;
            List<SelectedPicture> selectedPictureJsonStringToList = converters.selectedPictureJsonStringToList(query.isNull(columnIndex11) ? null : query.getString(columnIndex11));
            String string8 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
            String string9 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
            List<GalbeRioSelectionLocal> galbeRioSelectionJsonStringToList = converters.galbeRioSelectionJsonStringToList(query.isNull(columnIndex14) ? null : query.getString(columnIndex14));
            GalbeRioCollection galbeRioCollectionJsonStringToList = converters.galbeRioCollectionJsonStringToList(query.isNull(columnIndex15) ? null : query.getString(columnIndex15));
            String string10 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
            String string11 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
            List<List<SelectedPicture>> selectedPictureMultiJsonStringToList = converters.selectedPictureMultiJsonStringToList(query.isNull(columnIndex18) ? null : query.getString(columnIndex18));
            List<PeopleData> peopleListJsonStringToList = converters.peopleListJsonStringToList(query.isNull(columnIndex19) ? null : query.getString(columnIndex19));
            ResultData resultData = null;
            // The upload argument is built for every row, even when all 13 of its columns are
            // null. The result data and upload response below behave differently.
            UploadArgument uploadArgument = new UploadArgument(string4, string5, string6, string7, selectedPictureJsonStringToList, string8, string9, galbeRioSelectionJsonStringToList, galbeRioCollectionJsonStringToList, string10, string11, selectedPictureMultiJsonStringToList, peopleListJsonStringToList);
            // The embedded result data stays null only when all of its columns are null
            if (!query.isNull(columnIndex20) || !query.isNull(columnIndex21)) {
                // When only one of the two columns is set, for example content null and process
                // holding JSON, ResultData is still built, and the content converter receives
                // null.
                List<ContentItem> categoryJsonStringToList = converters.categoryJsonStringToList(query.isNull(columnIndex20) ? null : query.getString(columnIndex20));
                resultData = new ResultData(categoryJsonStringToList, converters.resultProcessJsonStringToList(query.isNull(columnIndex21) ? null : query.getString(columnIndex21)));
            }
            // The upload URL response is null only when all five of its columns are null. If, say,
            // only completed_url is set, the object is built with null for the other two strings,
            // and null is passed to both list converters.
            UploadUrlResponse uploadUrlResponse = (query.isNull(columnIndex22) && query.isNull(columnIndex23) && query.isNull(columnIndex24) && query.isNull(columnIndex25) && query.isNull(columnIndex26)) ? null : new UploadUrlResponse(query.isNull(columnIndex22) ? null : query.getString(columnIndex22), query.isNull(columnIndex23) ? null : query.getString(columnIndex23), query.isNull(columnIndex24) ? null : query.getString(columnIndex24), converters.uploadUrlListJsonStringToList(query.isNull(columnIndex25) ? null : query.getString(columnIndex25)), converters.uploadUploadUrlResponseContentJsonStringToList(query.isNull(columnIndex26) ? null : query.getString(columnIndex26)));
            // Arguments follow the order of the six top-level columns, then the three embedded
            // objects, any of which except the upload argument may be null.
            arrayList.add(new CosplayResultEntity(valueOf, string, string2, valueOf2, z, string3, uploadArgument, resultData, uploadUrlResponse));
        }
        // A raw ArrayList is returned, and each element is a CosplayResultEntity, matching the
        // base class's type parameter.
        return arrayList;
    }
}
