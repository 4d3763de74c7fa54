/*
 * Runs a Room query against the Flux video results table and turns every returned row into a
 * FluxVideoResultEntity, returning them as a list. Column positions are looked up by name once,
 * then each row is read field by field, with JSON text columns turned back into lists and objects
 * through the DAO's converters. Embedded upload URL response and result UI data are rebuilt only
 * when at least one of their columns is non-NULL, mirroring the insert side, which writes all-NULL
 * columns for a missing object. The query is released when this callable is finalised.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Wraps the read in a Callable so the caller can choose the thread or executor that runs it.
 */
public final class FluxVideoResultsCallable implements Callable {
    /**
     * Supplies both the Room database (`__db`) and the converters shared with the insert adapter.
     */
    public final FluxVideoResultDaoImpl dao;

    /**
     * Prepared query whose SQL and arguments come from the DAO; it is released in finalize.
     */
    public final RoomSQLiteQuery query;

    public FluxVideoResultsCallable(FluxVideoResultDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.__db;
        Converters converters = this.dao.converters;
        // The cursor is opened before the try block, so the finally clause always has a cursor to
        // close.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        ArrayList arrayList;
        try {
            // Each lookup throws if its column is absent from the result, so a query that selects
            // fewer columns fails here before any row is read.
            int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
            int invoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
            int correlationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int exceptionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exceptionType");
            int exceptionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exceptionState");
            int argProductTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
            int argInvoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
            int argRouteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
            int argCollectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
            int argGenderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
            int argSkinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
            int argGalbeRioSelectionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
            int argGalbeRioCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
            int argModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
            int argVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
            int argImageListMultiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
            int argPeopleListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
            int resultContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDatacontent");
            int resultProcessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resultUiDataprocess");
            int urlCorrelationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
            int urlCompletedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
            int urlModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
            int urlUploadUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
            int urlContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
            // Sized to the row count up front, so a query with no rows returns an empty list,
            // never null.
            arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, visiting
            // each row once.
            while (cursor.moveToNext()) {
                // Every nullable column is checked with isNull first, since getInt and getLong
                // would return 0 for NULL instead of null.
                Integer purchaseId = cursor.isNull(purchaseIdIndex) ? null : Integer.valueOf(cursor.getInt(purchaseIdIndex));
                String invoiceToken = cursor.isNull(invoiceTokenIndex) ? null : cursor.getString(invoiceTokenIndex);
                String correlationId = cursor.isNull(correlationIdIndex) ? null : cursor.getString(correlationIdIndex);
                Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                // Any non-zero integer reads as true, matching the 1/0 written on insert.
                boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                String productType = cursor.isNull(productTypeIndex) ? null : cursor.getString(productTypeIndex);
                String exceptionType = cursor.isNull(exceptionTypeIndex) ? null : cursor.getString(exceptionTypeIndex);
                String exceptionState = cursor.isNull(exceptionStateIndex) ? null : cursor.getString(exceptionStateIndex);
                String argProductType = cursor.isNull(argProductTypeIndex) ? null : cursor.getString(argProductTypeIndex);
                String argInvoiceToken = cursor.isNull(argInvoiceTokenIndex) ? null : cursor.getString(argInvoiceTokenIndex);
                String argRoute = cursor.isNull(argRouteIndex) ? null : cursor.getString(argRouteIndex);
                String argCollectionId = cursor.isNull(argCollectionIdIndex) ? null : cursor.getString(argCollectionIdIndex);
                String argGenderType = cursor.isNull(argGenderTypeIndex) ? null : cursor.getString(argGenderTypeIndex);
                String argSkinType = cursor.isNull(argSkinTypeIndex) ? null : cursor.getString(argSkinTypeIndex);
                // JSON columns are passed to the converters as null when NULL, so the converter
                // decides the empty-column result.
                List<GalbeRioSelectionLocal> galbeRioSelections = converters.galbeRioSelectionJsonStringToList(cursor.isNull(argGalbeRioSelectionsIndex) ? null : cursor.getString(argGalbeRioSelectionsIndex));
                GalbeRioCollection galbeRioCollection = converters.galbeRioCollectionJsonStringToList(cursor.isNull(argGalbeRioCollectionIndex) ? null : cursor.getString(argGalbeRioCollectionIndex));
                String argModelId = cursor.isNull(argModelIdIndex) ? null : cursor.getString(argModelIdIndex);
                String argVersion = cursor.isNull(argVersionIndex) ? null : cursor.getString(argVersionIndex);
                List<List<SelectedPicture>> imageListMulti = converters.selectedPictureMultiJsonStringToList(cursor.isNull(argImageListMultiIndex) ? null : cursor.getString(argImageListMultiIndex));
                List<PeopleData> peopleList = converters.peopleListJsonStringToList(cursor.isNull(argPeopleListIndex) ? null : cursor.getString(argPeopleListIndex));
                // The upload argument is always constructed, even when all its columns are NULL,
                // matching the insert side's assumption that it is never null.
                UploadFluxVideoArgument uploadFluxVideoArgument = new UploadFluxVideoArgument(argProductType, argInvoiceToken, argRoute, argCollectionId, argGenderType, argSkinType, galbeRioSelections, galbeRioCollection, argModelId, argVersion, imageListMulti, peopleList);
                ResultData resultData;
                // Result data stays null only when both its columns are NULL; if either holds
                // text, e.g. content present and process NULL, a ResultData is built with a
                // null-derived process.
                if (cursor.isNull(resultContentIndex) && cursor.isNull(resultProcessIndex)) {
                    resultData = null;
                } else {
                    List<ContentItem> content = converters.categoryJsonStringToList(cursor.isNull(resultContentIndex) ? null : cursor.getString(resultContentIndex));
                    ResultProcess process = converters.resultProcessJsonStringToList(cursor.isNull(resultProcessIndex) ? null : cursor.getString(resultProcessIndex));
                    resultData = new ResultData(content, process);
                }
                UploadUrlResponse uploadUrlResponse = null;
                // An upload URL response whose five fields were all null is stored as five NULLs
                // and so comes back as null here, not as an empty object.
                if (!cursor.isNull(urlCorrelationIdIndex) || !cursor.isNull(urlCompletedUrlIndex) || !cursor.isNull(urlModelIdIndex)
                        || !cursor.isNull(urlUploadUrlsIndex) || !cursor.isNull(urlContentIndex)) {
                    String urlCorrelationId = cursor.isNull(urlCorrelationIdIndex) ? null : cursor.getString(urlCorrelationIdIndex);
                    String completedUrl = cursor.isNull(urlCompletedUrlIndex) ? null : cursor.getString(urlCompletedUrlIndex);
                    String modelId = cursor.isNull(urlModelIdIndex) ? null : cursor.getString(urlModelIdIndex);
                    List<UploadUrl> uploadUrls = converters.uploadUrlListJsonStringToList(cursor.isNull(urlUploadUrlsIndex) ? null : cursor.getString(urlUploadUrlsIndex));
                    UploadUrlResponseContent urlContent = converters.uploadUploadUrlResponseContentJsonStringToList(cursor.isNull(urlContentIndex) ? null : cursor.getString(urlContentIndex));
                    uploadUrlResponse = new UploadUrlResponse(urlCorrelationId, completedUrl, modelId, uploadUrls, urlContent);
                }
                // Constructor order differs from column order: exception type and state, read from
                // columns 7 and 8, are passed as the last two arguments.
                arrayList.add(new FluxVideoResultEntity(purchaseId, invoiceToken, correlationId, startTime, isUploaded, productType, uploadFluxVideoArgument, resultData, uploadUrlResponse, exceptionType, exceptionState));
            }
        } finally {
            // Closing in finally frees the cursor even when a converter or index lookup throws
            // mid-read.
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Releasing the query returns it to Room's shared pool of query objects once this callable is
     * garbage-collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
