/*
 * Room data access for the CosplayAiVideoResults table: it reads rows into AiVideoResultEntity
 * objects and writes them through three adapter objects built once in the constructor. The
 * blocking reads assert they run off the main thread and look up column indices by name once. They
 * then map each row by hand, turning JSON text columns into lists and objects through the shared
 * converters field. Flat columns with the prefixes uploadArgument, zalreRioGenerationResultData
 * and uploadUrlResponse are rebuilt into nested objects, each with its own rule for when it
 * becomes null. Each write runs in its own transaction, while the flow and paging methods hand a
 * prepared query to helper classes instead of reading themselves.
 */
package app.results.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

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
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;
import cosplay.ai.common.data.SelectedPicture;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class AiVideoResultDaoImpl implements AiVideoResultDao {
   /**
    * Shared converter instance that every read below uses to turn JSON text columns back into
    * lists and objects.
    */
   public final Converters converters = new Converters();
   /**
    * Database that all queries, transactions and main-thread checks in this class go through.
    */
   public final RoomDatabase __db;
   public final AiVideoResultInsertAdapter __insertAdapterOfAiVideoResultEntity;
   public final AiVideoResultDeleteAdapter __deleteAdapterOfAiVideoResultEntity;
   public final AiVideoResultUpdateAdapter __updateAdapterOfAiVideoResultEntity;

   /**
    * Builds the three adapters once so every write reuses them; the insert and update adapters are
    * given this DAO as well as the database, the delete adapter only the database.
    */
   public AiVideoResultDaoImpl(@NonNull final CosplayResultsDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfAiVideoResultEntity = new AiVideoResultInsertAdapter(this, __db);
      this.__deleteAdapterOfAiVideoResultEntity = new AiVideoResultDeleteAdapter(__db);
      this.__updateAdapterOfAiVideoResultEntity = new AiVideoResultUpdateAdapter(this, __db);
   }

   @Override
   public final kotlinx.coroutines.flow.Flow observeAllAscending() {
      // Ascending order on purchaseId puts rows whose purchaseId is NULL first, since SQLite sorts
      // NULL lowest.
      final String sql = "SELECT * FROM CosplayAiVideoResults ORDER BY purchaseId ASC";
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"CosplayAiVideoResults"}, new AiVideoResultCallable(this, query));
   }

   @Override
   public final ArrayList getAll() {
      final String sql = "SELECT * FROM CosplayAiVideoResults ORDER BY purchaseId ASC";
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      // Room throws here when this runs on the main thread, unless main-thread queries were
      // allowed when the database was built, so callers must use a background thread.
      this.__db.assertNotMainThread();
      final Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         // Indices are looked up once by column name, so the per-row mapping does not depend on
         // the column order in the table; a missing column throws before any row is read, and the
         // finally block still releases the cursor and query.
         final int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
         final int invoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
         final int correlationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
         final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
         final int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
         final int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
         final int argumentProductTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
         final int argumentInvoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
         final int argumentRouteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
         final int argumentCollectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
         final int argumentGenderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
         final int argumentSkinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
         final int argumentGalbeRioSelectionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
         final int argumentGalbeRioCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
         final int argumentModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
         final int argumentVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
         final int argumentImageListMultiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
         final int argumentPeopleListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
         // From here on, the columns carry the prefixes of the two nested objects that can come
         // back null: the generation result and the upload URL response.
         final int resultDataContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zalreRioGenerationResultDatacontent");
         final int responseCorrelationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
         final int responseCompletedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
         final int responseModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
         final int responseUploadUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
         final int responseContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");
         // Sized to the row count up front, so adding rows never has to grow the list.
         final ArrayList<AiVideoResultEntity> result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            // Nullable columns are tested with isNull first because getInt, getLong and the like
            // cannot return null; without the test a NULL purchaseId would come back as 0 instead
            // of null.
            final Integer purchaseId = cursor.isNull(purchaseIdIndex) ? null : cursor.getInt(purchaseIdIndex);
            final String invoiceToken = cursor.isNull(invoiceTokenIndex) ? null : cursor.getString(invoiceTokenIndex);
            final String correlationId = cursor.isNull(correlationIdIndex) ? null : cursor.getString(correlationIdIndex);
            final Long startTime = cursor.isNull(startTimeIndex) ? null : cursor.getLong(startTimeIndex);
            // isUploaded is read without a null test: it is stored as an integer and any non-zero
            // value maps to true, so 1 gives true and 0 gives false.
            final boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
            final String productType = cursor.isNull(productTypeIndex) ? null : cursor.getString(productTypeIndex);
            final String argumentProductType = cursor.isNull(argumentProductTypeIndex) ? null : cursor.getString(argumentProductTypeIndex);
            final String argumentInvoiceToken = cursor.isNull(argumentInvoiceTokenIndex) ? null : cursor.getString(argumentInvoiceTokenIndex);
            final String argumentRoute = cursor.isNull(argumentRouteIndex) ? null : cursor.getString(argumentRouteIndex);
            final String argumentCollectionId = cursor.isNull(argumentCollectionIdIndex) ? null : cursor.getString(argumentCollectionIdIndex);
            final String argumentGenderType = cursor.isNull(argumentGenderTypeIndex) ? null : cursor.getString(argumentGenderTypeIndex);
            final String argumentSkinType = cursor.isNull(argumentSkinTypeIndex) ? null : cursor.getString(argumentSkinTypeIndex);
            // JSON columns reach the converters as the raw string, or as null when the column is
            // NULL; what each converter returns for null is decided by Converters.
            final List<GalbeRioSelectionLocal> galbeRioSelections = this.converters.galbeRioSelectionJsonStringToList(
                    cursor.isNull(argumentGalbeRioSelectionsIndex) ? null : cursor.getString(argumentGalbeRioSelectionsIndex));
            final GalbeRioCollection galbeRioCollection = this.converters.galbeRioCollectionJsonStringToList(
                    cursor.isNull(argumentGalbeRioCollectionIndex) ? null : cursor.getString(argumentGalbeRioCollectionIndex));
            final String argumentModelId = cursor.isNull(argumentModelIdIndex) ? null : cursor.getString(argumentModelIdIndex);
            final String argumentVersion = cursor.isNull(argumentVersionIndex) ? null : cursor.getString(argumentVersionIndex);
            final List<List<SelectedPicture>> imageListMulti = this.converters.selectedPictureMultiJsonStringToList(
                    cursor.isNull(argumentImageListMultiIndex) ? null : cursor.getString(argumentImageListMultiIndex));
            final List<PeopleData> peopleList = this.converters.peopleListJsonStringToList(
                    cursor.isNull(argumentPeopleListIndex) ? null : cursor.getString(argumentPeopleListIndex));
            // The upload argument is built for every row from its twelve columns, even when all of
            // them are NULL, so entities read here always carry a non-null upload argument.
            final UploadAiVideoArgument uploadArgument = new UploadAiVideoArgument(argumentProductType, argumentInvoiceToken,
                    argumentRoute, argumentCollectionId, argumentGenderType, argumentSkinType, galbeRioSelections,
                    galbeRioCollection, argumentModelId, argumentVersion, imageListMulti, peopleList);

            // The result data depends on one content column: when it is non-NULL a result object
            // wraps the converted content items, and when it is NULL the entity gets null here.
            final ZalreRioGenerationResultData resultData;
            if (!cursor.isNull(resultDataContentIndex)) {
               final List<ZalreRioGenerationResultData.ZalreRioContentItem> contentItems = this.converters.zalreRioContentItemJsonStringToList(
                       cursor.isNull(resultDataContentIndex) ? null : cursor.getString(resultDataContentIndex));
               resultData = new ZalreRioGenerationResultData(contentItems);
            } else {
               resultData = null;
            }

            // The upload URL response is built when any one of its five columns is non-NULL and is
            // null only when all five are NULL. For example, a row with only
            // uploadUrlResponsecompleted_url set yields a response whose correlation id and model
            // id are null and whose URL list and content are whatever the converters return for
            // null.
            final UploadUrlResponse uploadUrlResponse;
            if (!cursor.isNull(responseCorrelationIdIndex) || !cursor.isNull(responseCompletedUrlIndex)
                    || !cursor.isNull(responseModelIdIndex) || !cursor.isNull(responseUploadUrlsIndex)
                    || !cursor.isNull(responseContentIndex)) {
               final String responseCorrelationId = cursor.isNull(responseCorrelationIdIndex) ? null : cursor.getString(responseCorrelationIdIndex);
               final String responseCompletedUrl = cursor.isNull(responseCompletedUrlIndex) ? null : cursor.getString(responseCompletedUrlIndex);
               final String responseModelId = cursor.isNull(responseModelIdIndex) ? null : cursor.getString(responseModelIdIndex);
               final List<UploadUrl> uploadUrls = this.converters.uploadUrlListJsonStringToList(
                       cursor.isNull(responseUploadUrlsIndex) ? null : cursor.getString(responseUploadUrlsIndex));
               final UploadUrlResponseContent responseContent = this.converters.uploadUploadUrlResponseContentJsonStringToList(
                       cursor.isNull(responseContentIndex) ? null : cursor.getString(responseContentIndex));
               uploadUrlResponse = new UploadUrlResponse(responseCorrelationId, responseCompletedUrl, responseModelId,
                       uploadUrls, responseContent);
            } else {
               uploadUrlResponse = null;
            }

            // Arguments follow the entity's field order; only the result data and the upload URL
            // response may be null here.
            result.add(new AiVideoResultEntity(purchaseId, invoiceToken, correlationId, startTime, isUploaded,
                    productType, uploadArgument, resultData, uploadUrlResponse));
         }

         return result;
      } finally {
         // Closing the cursor and releasing the query back to Room's statement pool happen here so
         // that both still run when a converter or the mapping throws partway through.
         cursor.close();
         query.release();
      }
   }

   @Override
   public final void insert(final AiVideoResultEntity entity) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfAiVideoResultEntity.insert(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final AiVideoResultEntity getByCorrelationId(final String correlationId) {
      final String sql = "SELECT * FROM CosplayAiVideoResults WHERE correlation_id =?";
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      // Index 1 is the single placeholder in the SQL; bindString cannot take null, so a null id
      // goes through bindNull.
      if (correlationId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, correlationId);
      }

      // Blocking, like getAll, so it must run off the main thread.
      this.__db.assertNotMainThread();
      final Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         final int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseId");
         final int invoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceToken");
         final int correlationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correlation_id");
         final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
         final int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
         final int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
         final int argumentProductTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentproductType");
         final int argumentInvoiceTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentinvoiceToken");
         final int argumentRouteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentroute");
         final int argumentCollectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentcollection_id");
         final int argumentGenderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentgenderType");
         final int argumentSkinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentskinType");
         final int argumentGalbeRioSelectionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapSelections");
         final int argumentGalbeRioCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentfaceSwapCollection");
         final int argumentModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentmodelId");
         final int argumentVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentversion");
         final int argumentImageListMultiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentimageListMulti");
         final int argumentPeopleListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadArgumentpeopleList");
         final int resultDataContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zalreRioGenerationResultDatacontent");
         final int responseCorrelationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecorrelation_id");
         final int responseCompletedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecompleted_url");
         final int responseModelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsemodel_id");
         final int responseUploadUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponseupload_urls");
         final int responseContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUrlResponsecontent");

         AiVideoResultEntity entity = null;
         // moveToFirst is false on an empty result, which leaves entity null; otherwise the row is
         // mapped with the same rules as in getAll.
         if (cursor.moveToFirst()) {
            final Integer purchaseId = cursor.isNull(purchaseIdIndex) ? null : cursor.getInt(purchaseIdIndex);
            final String invoiceToken = cursor.isNull(invoiceTokenIndex) ? null : cursor.getString(invoiceTokenIndex);
            // The correlation id is read back from the row rather than taken from the argument.
            final String storedCorrelationId = cursor.isNull(correlationIdIndex) ? null : cursor.getString(correlationIdIndex);
            final Long startTime = cursor.isNull(startTimeIndex) ? null : cursor.getLong(startTimeIndex);
            final boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
            final String productType = cursor.isNull(productTypeIndex) ? null : cursor.getString(productTypeIndex);
            final String argumentProductType = cursor.isNull(argumentProductTypeIndex) ? null : cursor.getString(argumentProductTypeIndex);
            final String argumentInvoiceToken = cursor.isNull(argumentInvoiceTokenIndex) ? null : cursor.getString(argumentInvoiceTokenIndex);
            final String argumentRoute = cursor.isNull(argumentRouteIndex) ? null : cursor.getString(argumentRouteIndex);
            final String argumentCollectionId = cursor.isNull(argumentCollectionIdIndex) ? null : cursor.getString(argumentCollectionIdIndex);
            final String argumentGenderType = cursor.isNull(argumentGenderTypeIndex) ? null : cursor.getString(argumentGenderTypeIndex);
            final String argumentSkinType = cursor.isNull(argumentSkinTypeIndex) ? null : cursor.getString(argumentSkinTypeIndex);
            final List<GalbeRioSelectionLocal> galbeRioSelections = this.converters.galbeRioSelectionJsonStringToList(
                    cursor.isNull(argumentGalbeRioSelectionsIndex) ? null : cursor.getString(argumentGalbeRioSelectionsIndex));
            final GalbeRioCollection galbeRioCollection = this.converters.galbeRioCollectionJsonStringToList(
                    cursor.isNull(argumentGalbeRioCollectionIndex) ? null : cursor.getString(argumentGalbeRioCollectionIndex));
            final String argumentModelId = cursor.isNull(argumentModelIdIndex) ? null : cursor.getString(argumentModelIdIndex);
            final String argumentVersion = cursor.isNull(argumentVersionIndex) ? null : cursor.getString(argumentVersionIndex);
            final List<List<SelectedPicture>> imageListMulti = this.converters.selectedPictureMultiJsonStringToList(
                    cursor.isNull(argumentImageListMultiIndex) ? null : cursor.getString(argumentImageListMultiIndex));
            final List<PeopleData> peopleList = this.converters.peopleListJsonStringToList(
                    cursor.isNull(argumentPeopleListIndex) ? null : cursor.getString(argumentPeopleListIndex));
            final UploadAiVideoArgument uploadArgument = new UploadAiVideoArgument(argumentProductType, argumentInvoiceToken,
                    argumentRoute, argumentCollectionId, argumentGenderType, argumentSkinType, galbeRioSelections,
                    galbeRioCollection, argumentModelId, argumentVersion, imageListMulti, peopleList);

            final ZalreRioGenerationResultData resultData;
            if (!cursor.isNull(resultDataContentIndex)) {
               final List<ZalreRioGenerationResultData.ZalreRioContentItem> contentItems = this.converters.zalreRioContentItemJsonStringToList(
                       cursor.isNull(resultDataContentIndex) ? null : cursor.getString(resultDataContentIndex));
               resultData = new ZalreRioGenerationResultData(contentItems);
            } else {
               resultData = null;
            }

            // Same rule as in getAll: the response stays null unless at least one of its five
            // columns is non-NULL.
            UploadUrlResponse uploadUrlResponse = null;
            if (!cursor.isNull(responseCorrelationIdIndex) || !cursor.isNull(responseCompletedUrlIndex)
                    || !cursor.isNull(responseModelIdIndex) || !cursor.isNull(responseUploadUrlsIndex)
                    || !cursor.isNull(responseContentIndex)) {
               final String responseCorrelationId = cursor.isNull(responseCorrelationIdIndex) ? null : cursor.getString(responseCorrelationIdIndex);
               final String responseCompletedUrl = cursor.isNull(responseCompletedUrlIndex) ? null : cursor.getString(responseCompletedUrlIndex);
               final String responseModelId = cursor.isNull(responseModelIdIndex) ? null : cursor.getString(responseModelIdIndex);
               final List<UploadUrl> uploadUrls = this.converters.uploadUrlListJsonStringToList(
                       cursor.isNull(responseUploadUrlsIndex) ? null : cursor.getString(responseUploadUrlsIndex));
               final UploadUrlResponseContent responseContent = this.converters.uploadUploadUrlResponseContentJsonStringToList(
                       !cursor.isNull(responseContentIndex) ? cursor.getString(responseContentIndex) : null);
               uploadUrlResponse = new UploadUrlResponse(responseCorrelationId, responseCompletedUrl, responseModelId,
                       uploadUrls, responseContent);
            }

            // Built only when a row was found; otherwise the method returns the null set above.
            entity = new AiVideoResultEntity(purchaseId, invoiceToken, storedCorrelationId, startTime, isUploaded,
                    productType, uploadArgument, resultData, uploadUrlResponse);
         }

         return entity;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final void update(final AiVideoResultEntity entity) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfAiVideoResultEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void delete(final AiVideoResultEntity entity) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__deleteAdapterOfAiVideoResultEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final AiVideoResultPagingSource pagingAllDescending() {
      final String sql = "SELECT * FROM CosplayAiVideoResults ORDER BY purchaseId DESC";
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      return new AiVideoResultPagingSource(this, query, this.__db, new String[]{"CosplayAiVideoResults"});
   }
}
