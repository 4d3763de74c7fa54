package app.results.db;

import androidx.annotation.NonNull;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

/**
 * Reads converters through the DAO passed in, so that DAO must be fully constructed before d runs.
 */
public final class AnimateDiffResultInsertAdapter extends androidx.room.j_2 {
   public final AnimateDiffResultDaoImpl dao;

   public AnimateDiffResultInsertAdapter(final AnimateDiffResultDaoImpl dao, final CosplayResultsDatabase database) {
      super(database);
      this.dao = dao;
   }

   @NonNull
   @Override
   public final String b() {
      // On a clash with a unique key, OR REPLACE deletes the existing row and inserts this one
      // instead of failing. There are twenty columns and twenty placeholders. The indexes bound in
      // d follow this column order, so adding a column means renumbering every later bind.
      return "INSERT OR REPLACE INTO `AnimateDiff` (`purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentimageList`,`uploadArgumentgenderType`,`uploadArgumentroute`,`uploadArgumentanimateDiffProducts`,`uploadArgumentskinType`,`resultUiDatacontent`,`resultUiDataprocess`,`uploadUrlResponsecorrelation_id`,`uploadUrlResponsecompleted_url`,`uploadUrlResponsemodel_id`,`uploadUrlResponseupload_urls`,`uploadUrlResponsecontent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(@NonNull final l4.f_2 statement, @NonNull final Object item) {
      // This cast throws ClassCastException for anything other than an AnimateDiffResultEntity.
      final AnimateDiffResultEntity entity = (AnimateDiffResultEntity) item;
      Integer purchaseId = entity.getPurchaseId();
      if (purchaseId == null) {
         statement.X0(1);
      } else {
         statement.H0(1, (long)purchaseId);
      }

      String text = entity.getInvoiceToken();
      if (text == null) {
         statement.X0(2);
      } else {
         statement.y0(2, text);
      }

      text = entity.getCorrelation_id();
      if (text == null) {
         statement.X0(3);
      } else {
         statement.y0(3, text);
      }

      Long startTime = entity.getStartTime();
      if (startTime == null) {
         statement.X0(4);
      } else {
         statement.H0(4, (long)startTime);
      }

      // Always bound as 1 or 0, never null.
      statement.H0(5, (long)(entity.isUploaded() ? 1 : 0));
      String argumentText = entity.getProductType();
      if (argumentText == null) {
         statement.X0(6);
      } else {
         statement.y0(6, argumentText);
      }

      // There is no null check here: a null upload argument throws NullPointerException before
      // index 7 or any later index is bound.
      UploadAnimatedDiffArgument uploadArgument = entity.getUploadArgument();
      argumentText = uploadArgument.getProductType();
      if (argumentText == null) {
         statement.X0(7);
      } else {
         statement.y0(7, argumentText);
      }

      argumentText = uploadArgument.getInvoiceToken();
      if (argumentText == null) {
         statement.X0(8);
      } else {
         statement.y0(8, argumentText);
      }

      // List fields are stored as converter output text. A null from the converter goes through
      // X0, like any other null field.
      argumentText = this.dao.converters.selectedPictureListToJsonString(uploadArgument.getImageList());
      if (argumentText == null) {
         statement.X0(9);
      } else {
         statement.y0(9, argumentText);
      }

      argumentText = uploadArgument.getGenderType();
      if (argumentText == null) {
         statement.X0(10);
      } else {
         statement.y0(10, argumentText);
      }

      argumentText = uploadArgument.getRoute();
      if (argumentText == null) {
         statement.X0(11);
      } else {
         statement.y0(11, argumentText);
      }

      argumentText = this.dao.converters.stringListToJsonString(uploadArgument.getAnimateDiffProducts());
      if (argumentText == null) {
         statement.X0(12);
      } else {
         statement.y0(12, argumentText);
      }

      argumentText = uploadArgument.getSkinType();
      if (argumentText == null) {
         statement.X0(13);
      } else {
         statement.y0(13, argumentText);
      }

      // A null resultUiData sends both 14 and 15 through X0, the same path as null content and a
      // null process.
      ResultData resultUiData = entity.getResultUiData();
      if (resultUiData != null) {
         String content = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
         if (content == null) {
            statement.X0(14);
         } else {
            statement.y0(14, content);
         }

         String process = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
         if (process == null) {
            statement.X0(15);
         } else {
            statement.y0(15, process);
         }
      } else {
         statement.X0(14);
         statement.X0(15);
      }

      // A null response sends indexes 16 to 20 through X0, the same as a response whose every
      // field is null.
      UploadUrlResponse uploadUrlResponse = entity.getUploadUrlResponse();
      if (uploadUrlResponse != null) {
         text = uploadUrlResponse.getCorrelation_id();
         if (text == null) {
            statement.X0(16);
         } else {
            statement.y0(16, text);
         }

         text = uploadUrlResponse.getCompleted_url();
         if (text == null) {
            statement.X0(17);
         } else {
            statement.y0(17, text);
         }

         text = uploadUrlResponse.getModel_id();
         if (text == null) {
            statement.X0(18);
         } else {
            statement.y0(18, text);
         }

         text = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
         if (text == null) {
            statement.X0(19);
         } else {
            statement.y0(19, text);
         }

         text = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
         if (text == null) {
            statement.X0(20);
         } else {
            statement.y0(20, text);
         }
      } else {
         statement.X0(16);
         statement.X0(17);
         statement.X0(18);
         statement.X0(19);
         statement.X0(20);
      }

   }
}
