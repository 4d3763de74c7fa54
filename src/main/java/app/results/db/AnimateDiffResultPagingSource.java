/*
 * Turns each row of a paged result set into an AnimateDiffResultEntity for Room's limit/offset
 * paging. The superclass pages the source query with LIMIT and OFFSET, watches the listed tables
 * for invalidation, and hands each page's cursor to convertRows. Flat columns are read directly,
 * with SQL NULL mapped to Java null. The embedded upload argument, result data and upload-URL
 * response are rebuilt from prefixed columns, and their list-valued columns are decoded from JSON
 * text by the DAO's converters. The DAO is held only to reach those converters.
 */
package app.results.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;

import java.util.ArrayList;

public final class AnimateDiffResultPagingSource extends LimitOffsetPagingSource<AnimateDiffResultEntity> {
    /**
     * Supplies the converters that decode the JSON columns; set once in the constructor and only
     * read afterwards.
     */
    public final AnimateDiffResultDaoImpl dao;

    /**
     * tables names the tables whose changes invalidate this source; it and sourceQuery go straight
     * to the superclass unchanged.
     */
    public AnimateDiffResultPagingSource(AnimateDiffResultDaoImpl animateDiffResultDaoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.dao = animateDiffResultDaoImpl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    @NonNull
    public final ArrayList convertRows(@NonNull Cursor cursor) {
        // Each lookup throws IllegalArgumentException if the column is absent, so a query that
        // does not select all twenty columns fails here, before any row is read. The indices are
        // resolved once per page and reused for every row.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentanimateDiffProducts");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
        // Presized to this page's row count. Rows are read from the cursor's current position
        // onward, so a cursor positioned before its first row yields every row.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Checking isNull first keeps a NULL purchaseId as null instead of turning it into a
            // number.
            Integer valueOf = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
            String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            Long valueOf2 = cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4));
            // isUploaded has no null check: it is stored as an integer, any nonzero value such as
            // 1 or 2 reads as true, and 0 reads as false.
            boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
            String string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            String string5 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            // Unlike the two embedded objects below, the upload argument is always constructed,
            // even when every one of its columns is NULL. The image list and animateDiffProducts
            // columns are JSON text, and a NULL column is passed to its converter as null.
            UploadAnimatedDiffArgument uploadAnimatedDiffArgument = new UploadAnimatedDiffArgument(string4, string5, this.dao.converters.selectedPictureJsonStringToList(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9)), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), this.dao.converters.stringItemJsonStringToList(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)), cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
            // An embedded object is null only when all of its columns are null.
            ResultData resultData = (cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15)) ? null : new ResultData(this.dao.converters.categoryJsonStringToList(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14)), this.dao.converters.resultProcessJsonStringToList(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15)));
            // Same all-null rule over five columns. If, for example, only
            // uploadUrlResponsemodel_id is non-null, a response is still built, with the other
            // four fields null or decoded by a converter from null.
            UploadUrlResponse uploadUrlResponse = (cursor.isNull(columnIndexOrThrow16) && cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20)) ? null : new UploadUrlResponse(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), this.dao.converters.uploadUrlListJsonStringToList(cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19)), this.dao.converters.uploadUploadUrlResponseContentJsonStringToList(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20)));
            // Argument order must match the entity's constructor: purchaseId, invoiceToken,
            // correlation_id, startTime, isUploaded, productType, then the three embedded objects.
            arrayList.add(new AnimateDiffResultEntity(valueOf, string, string2, valueOf2, z, string3, uploadAnimatedDiffArgument, resultData, uploadUrlResponse));
        }
        // An empty page yields an empty list, not null.
        return arrayList;
    }
}
