/*
 * Room insert adapter for the AnimateDiff table: it supplies an INSERT OR REPLACE statement with
 * twenty placeholders and binds one AnimateDiffResultEntity into it. Plain fields bind directly,
 * while list and object fields become JSON text through the converters of the DAO passed in.
 * Nested objects are spread over prefixed columns, and each of the twenty placeholders is bound on
 * every call, with NULL for a null value or a missing nested object.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.annotation.NonNull;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

public final class AnimateDiffResultInsertAdapter extends EntityInsertionAdapter {
   /**
    * Kept only so that bind can reach its converters field when it turns lists and objects into
    * JSON.
    */
   public final AnimateDiffResultDaoImpl dao;

   public AnimateDiffResultInsertAdapter(final AnimateDiffResultDaoImpl dao, final CosplayResultsDatabase database) {
      super(database);
      this.dao = dao;
   }

   @NonNull
   @Override
   public final String createQuery() {
      // OR REPLACE means a new row that clashes with an existing one on a unique key, such as the
      // primary key, replaces it instead of failing. The order of the column list fixes the
      // placeholder numbers used in bind, from 1 for purchaseId to 20 for
      // uploadUrlResponsecontent.
      return "INSERT OR REPLACE INTO `AnimateDiff` (`purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentimageList`,`uploadArgumentgenderType`,`uploadArgumentroute`,`uploadArgumentanimateDiffProducts`,`uploadArgumentskinType`,`resultUiDatacontent`,`resultUiDataprocess`,`uploadUrlResponsecorrelation_id`,`uploadUrlResponsecompleted_url`,`uploadUrlResponsemodel_id`,`uploadUrlResponseupload_urls`,`uploadUrlResponsecontent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object item) {
      // The item arrives untyped; anything other than an AnimateDiffResultEntity throws
      // ClassCastException here.
      final AnimateDiffResultEntity entity = (AnimateDiffResultEntity) item;
      Integer purchaseId = entity.getPurchaseId();
      if (purchaseId == null) {
         statement.bindNull(1);
      } else {
         // Integer and Long values both go through bindLong, since SQLite stores integers as
         // 64-bit values.
         statement.bindLong(1, (long)purchaseId);
      }

      String text = entity.getInvoiceToken();
      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      text = entity.getCorrelation_id();
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      Long startTime = entity.getStartTime();
      if (startTime == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, (long)startTime);
      }

      // The boolean is stored as an integer, so true binds 1 and false binds 0.
      statement.bindLong(5, (long)(entity.isUploaded() ? 1 : 0));
      String argumentText = entity.getProductType();
      if (argumentText == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, argumentText);
      }

      // The upload argument is read without a null check, so every entity passed in must carry
      // one; its fields fill placeholders 7 to 13.
      UploadAnimatedDiffArgument uploadArgument = entity.getUploadArgument();
      argumentText = uploadArgument.getProductType();
      if (argumentText == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, argumentText);
      }

      argumentText = uploadArgument.getInvoiceToken();
      if (argumentText == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, argumentText);
      }

      // The image list becomes JSON text, and a null result from the converter binds NULL.
      argumentText = this.dao.converters.selectedPictureListToJsonString(uploadArgument.getImageList());
      if (argumentText == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, argumentText);
      }

      argumentText = uploadArgument.getGenderType();
      if (argumentText == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, argumentText);
      }

      argumentText = uploadArgument.getRoute();
      if (argumentText == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, argumentText);
      }

      argumentText = this.dao.converters.stringListToJsonString(uploadArgument.getAnimateDiffProducts());
      if (argumentText == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, argumentText);
      }

      argumentText = uploadArgument.getSkinType();
      if (argumentText == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, argumentText);
      }

      // Result UI data fills placeholders 14 and 15; when the whole object is null, both columns
      // bind NULL.
      ResultData resultUiData = entity.getResultUiData();
      if (resultUiData != null) {
         String content = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
         if (content == null) {
            statement.bindNull(14);
         } else {
            statement.bindString(14, content);
         }

         String process = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
         if (process == null) {
            statement.bindNull(15);
         } else {
            statement.bindString(15, process);
         }
      } else {
         statement.bindNull(14);
         statement.bindNull(15);
      }

      // The upload URL response fills placeholders 16 to 20, with its URL list and content
      // converted to JSON; when the response is null, all five columns bind NULL.
      UploadUrlResponse uploadUrlResponse = entity.getUploadUrlResponse();
      if (uploadUrlResponse != null) {
         text = uploadUrlResponse.getCorrelation_id();
         if (text == null) {
            statement.bindNull(16);
         } else {
            statement.bindString(16, text);
         }

         text = uploadUrlResponse.getCompleted_url();
         if (text == null) {
            statement.bindNull(17);
         } else {
            statement.bindString(17, text);
         }

         text = uploadUrlResponse.getModel_id();
         if (text == null) {
            statement.bindNull(18);
         } else {
            statement.bindString(18, text);
         }

         text = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
         if (text == null) {
            statement.bindNull(19);
         } else {
            statement.bindString(19, text);
         }

         text = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
         if (text == null) {
            statement.bindNull(20);
         } else {
            statement.bindString(20, text);
         }
      } else {
         statement.bindNull(16);
         statement.bindNull(17);
         statement.bindNull(18);
         statement.bindNull(19);
         statement.bindNull(20);
      }

   }
}
