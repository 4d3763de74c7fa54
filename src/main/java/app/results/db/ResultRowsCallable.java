/*
 * Runs one Room query against the DAO's database and maps every result row into a list of
 * CosplayResultEntity. It uses the same column names and the same null rules for embedded objects
 * as the paging source. The call method opens the cursor, resolves all column indices, decodes
 * JSON columns through the DAO's converters and closes the cursor in a finally block. The
 * RoomSQLiteQuery is held for the object's lifetime, so call can run more than once, and it is
 * released only when the object is finalized.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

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
import java.util.concurrent.Callable;


public final class ResultRowsCallable implements Callable {
    /**
     * Provides both the database handle, __db, and the Converters used to decode JSON columns.
     */
    public final CosplayResultDaoImpl daoImpl;
    /**
     * Prepared statement with its bound arguments. This object owns it from construction on, and
     * finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public ResultRowsCallable(CosplayResultDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    /**
     * Each invocation runs the query again, so repeated calls see the table's current rows, and an
     * empty result gives an empty list. The return type is Object because the class implements raw
     * Callable, so callers cast the result to a list.
     */
    @Override
    @NonNull
    public final Object call() throws Exception {
        CosplayResultDaoImpl cosplayResultDaoImpl = this.daoImpl;
        Converters converters = cosplayResultDaoImpl.converters;
        // The false argument skips copying the cursor into memory, and null means no cancellation
        // signal. The cursor therefore reads from the database lazily and must stay open until
        // mapping ends.
        Cursor cursor = DBUtil.query(cosplayResultDaoImpl.__db, this.query, false, null);
        try {
            // Indices are resolved by name before any row is read. A missing column throws here,
            // and the finally block still closes the cursor.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            // Sized from the result's row count so adding the rows never has to grow the list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable integer and long columns are tested with isNull because getInt and
                // getLong return primitives and would turn a SQL null into a number.
                Integer valueOf = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                Long valueOf2 = cursor.isNull(columnIndex4) ? null : Long.valueOf(cursor.getLong(columnIndex4));
                // isUploaded has no null check: a non-zero integer maps to true, and zero maps to
                // false.
                boolean z = cursor.getInt(columnIndex5) != 0;
                String string3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string4 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string6 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                String string7 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                // Each JSON column hands its string, or null for a SQL null, to the matching
                // converter method on the shared Converters instance.
                List<SelectedPicture> selectedPictureJsonStringToList = converters.selectedPictureJsonStringToList(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                String string9 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                List<GalbeRioSelectionLocal> galbeRioSelectionJsonStringToList = converters.galbeRioSelectionJsonStringToList(cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
                GalbeRioCollection galbeRioCollectionJsonStringToList = converters.galbeRioCollectionJsonStringToList(cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15));
                String string10 = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                String string11 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                List<List<SelectedPicture>> selectedPictureMultiJsonStringToList = converters.selectedPictureMultiJsonStringToList(cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18));
                List<PeopleData> peopleListJsonStringToList = converters.peopleListJsonStringToList(cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19));
                // UploadArgument is always created, even when all 13 of its columns are null, so
                // entities from this query never carry a null upload argument.
                UploadArgument uploadArgument = new UploadArgument(string4, string5, string6, string7, selectedPictureJsonStringToList, string8, string9, galbeRioSelectionJsonStringToList, galbeRioCollectionJsonStringToList, string10, string11, selectedPictureMultiJsonStringToList, peopleListJsonStringToList);
                ResultData resultData;
                // ResultData is null only when both its columns are null. With content null and
                // process set, it is still built, and categoryJsonStringToList receives null.
                if (cursor.isNull(columnIndex20) && cursor.isNull(columnIndex21)) {
                    resultData = null;
                } else {
                    List<ContentItem> categoryJsonStringToList = converters.categoryJsonStringToList(cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20));
                    resultData = new ResultData(categoryJsonStringToList, converters.resultProcessJsonStringToList(cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21)));
                }
                UploadUrlResponse uploadUrlResponse;
                // All five upload response columns must be null to skip the object. A single
                // non-null column, for example model_id alone, produces an UploadUrlResponse whose
                // other four values come from null inputs.
                if (cursor.isNull(columnIndex22) && cursor.isNull(columnIndex23) && cursor.isNull(columnIndex24) && cursor.isNull(columnIndex25) && cursor.isNull(columnIndex26)) {
                    uploadUrlResponse = null;
                } else {
                    uploadUrlResponse = new UploadUrlResponse(cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22), cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23), cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24), converters.uploadUrlListJsonStringToList(cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25)), converters.uploadUploadUrlResponseContentJsonStringToList(cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26)));
                }
                arrayList.add(new CosplayResultEntity(valueOf, string, string2, valueOf2, z, string3, uploadArgument, resultData, uploadUrlResponse));
            }
            // Returning inside the try means the list is fully built before finally closes the
            // cursor.
            return arrayList;
        } finally {
            // Runs whether mapping finished or threw partway, so the cursor is never left open by
            // this method.
            cursor.close();
        }
    }

    /**
     * Runs when the garbage collector finalizes this object and hands the statement back to Room's
     * query pool. Until then the query stays bound, so call can still run it. Java does not
     * guarantee when, or whether, finalization happens.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
