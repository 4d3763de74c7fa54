/*
 * Runs a prepared Room query and turns each result row into a CosplayResultEntity, rebuilding its
 * nested upload argument, result data and upload-URL response from flat, prefixed columns. Column
 * positions are looked up by name once, then every row is read with explicit null checks, and text
 * columns holding structured values are passed through the dao's shared converters. The bound
 * statement lives as long as this object and is released only at finalization, so call can run the
 * same query more than once. The cursor is closed whether mapping succeeds or throws.
 */
package app.results.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection;
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData;
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.Converters;
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CosplayResultListQuery implements Callable {
    /**
     * Held for the object's whole lifetime rather than released after each call, so repeated call
     * invocations reuse the same bound statement.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies both the database handle __db and the converters instance that every row shares.
     */
    public final CosplayResultDaoImpl dao;

    public CosplayResultListQuery(CosplayResultDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Release is tied to garbage collection, not to call, so the statement stays valid for as
        // long as this object can still be called.
        this.statement.release();
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        List arrayList;
        // The false argument means the cursor is not copied into memory first, and null means no
        // cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the named column is absent, so a schema mismatch fails before
            // any row is read; the resolved indexes are then reused for every row.
            int b = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            int b2 = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            int b3 = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            int b4 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int b5 = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            int b6 = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int b7 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            int b8 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            int b9 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            int b10 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            int b11 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageList");
            int b12 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            int b13 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            int b14 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            int b15 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            int b16 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            int b17 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            int b18 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            int b19 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            int b20 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            int b21 = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            int b22 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            int b23 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            int b24 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            int b25 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            int b26 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            // Presized to the row count; a query with no rows returns an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UploadUrlResponse uploadUrlResponse;
                // purchaseId stays a nullable Integer, so a NULL column becomes null instead of 0.
                Integer valueOf = cursor.isNull(b) ? null : cursor.getInt(b);
                String string = cursor.isNull(b2) ? null : cursor.getString(b2);
                String string2 = cursor.isNull(b3) ? null : cursor.getString(b3);
                Long svalueOf = cursor.isNull(b4) ? null : cursor.getLong(b4);
                // No null check here: any nonzero stored value gives true, and zero gives false.
                boolean z = cursor.getInt(b5) != 0;
                String productType = cursor.isNull(b6) ? null : cursor.getString(b6);
                String string3 = cursor.isNull(b7) ? null : cursor.getString(b7);
                String string4 = cursor.isNull(b8) ? null : cursor.getString(b8);
                String string5 = cursor.isNull(b9) ? null : cursor.getString(b9);
                String string6 = cursor.isNull(b10) ? null : cursor.getString(b10);
                Converters converters = this.dao.converters;
                // The converter receives null when the column is NULL, so the converter alone
                // decides what the image list becomes in that case.
                List<SelectedPicture> selectedPictureJsonStringToList = converters.selectedPictureJsonStringToList(cursor.isNull(b11) ? null : cursor.getString(b11));
                String string7 = cursor.isNull(b12) ? null : cursor.getString(b12);
                String string8 = cursor.isNull(b13) ? null : cursor.getString(b13);
                String convert = cursor.isNull(b14) ? null : cursor.getString(b14);
                List<GalbeRioSelectionLocal> galbeRioSelectionJsonStringToList = this.dao.converters.galbeRioSelectionJsonStringToList(convert);
                // convert is reused as a scratch holder, reassigned just before each converter
                // call, so each converter sees only its own column.
                convert = cursor.isNull(b15) ? null : cursor.getString(b15);
                GalbeRioCollection galbeRioCollectionJsonStringToList = this.dao.converters.galbeRioCollectionJsonStringToList(convert);
                String string9 = cursor.isNull(b16) ? null : cursor.getString(b16);
                String string10 = cursor.isNull(b17) ? null : cursor.getString(b17);
                convert = cursor.isNull(b18) ? null : cursor.getString(b18);
                List<List<SelectedPicture>> selectedPictureMultiJsonStringToList = this.dao.converters.selectedPictureMultiJsonStringToList(convert);
                convert = cursor.isNull(b19) ? null : cursor.getString(b19);
                List<PeopleData> peopleListJsonStringToList = this.dao.converters.peopleListJsonStringToList(convert);
                // Unlike the two embedded objects below, UploadArgument is built for every row,
                // even when all of its columns are NULL.
                UploadArgument uploadArgument = new UploadArgument(string3, string4, string5, string6, selectedPictureJsonStringToList, string7, string8, galbeRioSelectionJsonStringToList, galbeRioCollectionJsonStringToList, string9, string10, selectedPictureMultiJsonStringToList, peopleListJsonStringToList);
                // Embedded objects stay null only when all of their columns are null.
                ResultData resultData = (cursor.isNull(b20) && cursor.isNull(b21)) ? null : new ResultData(this.dao.converters.categoryJsonStringToList(cursor.isNull(b20) ? null : cursor.getString(b20)), this.dao.converters.resultProcessJsonStringToList(cursor.isNull(b21) ? null : cursor.getString(b21)));
                // If any one of the five columns is non-null, a response object is built; for
                // example, a row with only completed_url set yields a response carrying that URL,
                // with the other string fields null and null passed to both list converters.
                if (cursor.isNull(b22) && cursor.isNull(b23) && cursor.isNull(b24) && cursor.isNull(b25) && cursor.isNull(b26)) {
                    uploadUrlResponse = null;
                } else {
                    uploadUrlResponse = new UploadUrlResponse(cursor.isNull(b22) ? null : cursor.getString(b22), cursor.isNull(b23) ? null : cursor.getString(b23), cursor.isNull(b24) ? null : cursor.getString(b24), this.dao.converters.uploadUrlListJsonStringToList(cursor.isNull(b25) ? null : cursor.getString(b25)), this.dao.converters.uploadUploadUrlResponseContentJsonStringToList(cursor.isNull(b26) ? null : cursor.getString(b26)));
                }
                // Arguments are positional, so their order must match the CosplayResultEntity
                // constructor exactly.
                CosplayResultEntity cosplayResultEntity = new CosplayResultEntity(valueOf, string, string2, svalueOf, z, productType, uploadArgument, resultData, uploadUrlResponse);
                arrayList.add(cosplayResultEntity);
            }
        } finally {
            // Runs even when a converter or constructor throws; the exception then propagates and
            // no partial list is returned.
            cursor.close();
        }
        // Holds one entity per row, in the order the cursor returned them.
        return arrayList;
    }
}
