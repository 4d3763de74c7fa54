/*
 * Runs one prepared Room query synchronously, maps every resulting row to an
 * AnimateDiffResultEntity, and returns them as a list. As a Callable it can be handed to whatever
 * executes DAO work. Each call opens a new cursor on the DAO's database, reads it through and
 * closes it. The row mapping matches AnimateDiffResultPagingSource.convertRows column for column,
 * so a change to the table's columns or converters has to be made in both. The statement is kept
 * across calls and released only when this object is finalized.
 */
package app.results.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AnimateDiffResultQuery implements Callable {
    /**
     * Bound query owned by this object. It is reused by every call() and returned to Room's pool
     * in finalize().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Provides both the database to query and the converters for the JSON columns.
     */
    public final AnimateDiffResultDaoImpl dao;

    public AnimateDiffResultQuery(AnimateDiffResultDaoImpl animateDiffResultDaoImpl, RoomSQLiteQuery statement) {
        this.dao = animateDiffResultDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() throws Exception {
        // maybeCopy is false, so the cursor is used as the database returns it. The null
        // cancellation signal means the query cannot be cancelled once started.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column lookups throw IllegalArgumentException if the statement does not select a
            // column; the finally block still closes the cursor in that case.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "purchaseId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "invoiceToken");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "correlation_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isUploaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentproductType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentinvoiceToken");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentimageList");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentgenderType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentroute");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentanimateDiffProducts");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "uploadArgumentskinType");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "resultUiDatacontent");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "resultUiDataprocess");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecorrelation_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecompleted_url");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsemodel_id");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponseupload_urls");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "uploadUrlResponsecontent");
            // Sized from the full result count. With no rows the loop is skipped and an empty list
            // is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                Long valueOf2 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                // Stored as an integer flag: nonzero is true and 0 is false.
                boolean z = query.getInt(columnIndexOrThrow5) != 0;
                String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // Always built, even if all seven upload-argument columns are NULL. Only the image
                // list and animateDiffProducts columns go through JSON converters, which receive
                // null for a NULL column.
                UploadAnimatedDiffArgument uploadAnimatedDiffArgument = new UploadAnimatedDiffArgument(string4, string5, this.dao.converters.selectedPictureJsonStringToList(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), this.dao.converters.stringItemJsonStringToList(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12)), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                // An embedded object is null only when all of its columns are null.
                ResultData resultData = (query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) ? null : new ResultData(this.dao.converters.categoryJsonStringToList(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14)), this.dao.converters.resultProcessJsonStringToList(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15)));
                // Null only when all five response columns are NULL; otherwise it is built with
                // whichever fields are present.
                UploadUrlResponse uploadUrlResponse = (query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20)) ? null : new UploadUrlResponse(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), this.dao.converters.uploadUrlListJsonStringToList(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19)), this.dao.converters.uploadUploadUrlResponseContentJsonStringToList(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20)));
                arrayList.add(new AnimateDiffResultEntity(valueOf, string, string2, valueOf2, z, string3, uploadAnimatedDiffArgument, resultData, uploadUrlResponse));
            }
            // The list is fully built before finally runs, so closing the cursor afterwards leaves
            // the returned entities complete.
            return arrayList;
        } finally {
            // Runs on success and on any exception from a column lookup or a converter, so call()
            // closes its cursor on both paths.
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Release is tied to garbage collection rather than to call(), so the same statement stays
        // bound and usable however many times call() runs.
        this.statement.release();
    }
}
