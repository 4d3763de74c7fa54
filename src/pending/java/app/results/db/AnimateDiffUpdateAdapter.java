package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

import l4.f_2;

/**
 * Update adapter for `AnimateDiff` rows. Bind indexes 1 to 20 follow the `SET` list in
 * `createQuery` exactly, and 21 is the `WHERE` key. Reordering either side breaks the mapping.
 */
public final class AnimateDiffUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AnimateDiffResultDaoImpl dao;

    public AnimateDiffUpdateAdapter(AnimateDiffResultDaoImpl dao, CosplayResultsDatabase cosplayResultsDatabase) {
        super(cosplayResultsDatabase);
        this.dao = dao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // `OR ABORT` makes a constraint violation fail just this statement. `purchaseId` is both
        // set and matched, so this update cannot change a row's key.
        return "UPDATE OR ABORT `AnimateDiff` SET `purchaseId` = ?,`invoiceToken` = ?,`correlation_id` = ?,`startTime` = ?,`isUploaded` = ?,`productType` = ?,`uploadArgumentproductType` = ?,`uploadArgumentinvoiceToken` = ?,`uploadArgumentimageList` = ?,`uploadArgumentgenderType` = ?,`uploadArgumentroute` = ?,`uploadArgumentanimateDiffProducts` = ?,`uploadArgumentskinType` = ?,`resultUiDatacontent` = ?,`resultUiDataprocess` = ?,`uploadUrlResponsecorrelation_id` = ?,`uploadUrlResponsecompleted_url` = ?,`uploadUrlResponsemodel_id` = ?,`uploadUrlResponseupload_urls` = ?,`uploadUrlResponsecontent` = ? WHERE `purchaseId` = ?";
    }

    @Override
    public final void bind(@NonNull f_2 statement, @NonNull Object obj) {
        String strSelectedPictureListToJsonString;
        String strStringListToJsonString;
        String strCategoryListToJsonString;
        String strResultProcessToJsonString;
        String strUploadUrlListToJsonString;
        String strUploadUploadUrlResponseContentToJsonString;
        AnimateDiffResultEntity animateDiffResultEntity = (AnimateDiffResultEntity) obj;
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.X0(1);
        } else {
            statement.H0(1, animateDiffResultEntity.getPurchaseId().intValue());
        }
        if (animateDiffResultEntity.getInvoiceToken() == null) {
            statement.X0(2);
        } else {
            statement.y0(2, animateDiffResultEntity.getInvoiceToken());
        }
        if (animateDiffResultEntity.getCorrelation_id() == null) {
            statement.X0(3);
        } else {
            statement.y0(3, animateDiffResultEntity.getCorrelation_id());
        }
        if (animateDiffResultEntity.getStartTime() == null) {
            statement.X0(4);
        } else {
            statement.H0(4, animateDiffResultEntity.getStartTime().longValue());
        }
        // Stored as 1 or 0, mirroring the non-zero test on read.
        statement.H0(5, animateDiffResultEntity.isUploaded() ? 1L : 0L);
        if (animateDiffResultEntity.getProductType() == null) {
            statement.X0(6);
        } else {
            statement.y0(6, animateDiffResultEntity.getProductType());
        }
        // The upload argument is dereferenced without a check, so the entity must carry a non-null
        // one or `bind` throws.
        UploadAnimatedDiffArgument uploadArgument = animateDiffResultEntity.getUploadArgument();
        if (uploadArgument.getProductType() == null) {
            statement.X0(7);
        } else {
            statement.y0(7, uploadArgument.getProductType());
        }
        if (uploadArgument.getInvoiceToken() == null) {
            statement.X0(8);
        } else {
            statement.y0(8, uploadArgument.getInvoiceToken());
        }
        // In this table the image list sits at 9, before gender and route. This order differs from
        // the flux-video layout.
        strSelectedPictureListToJsonString = this.dao.converters.selectedPictureListToJsonString(uploadArgument.getImageList());
        if (strSelectedPictureListToJsonString == null) {
            statement.X0(9);
        } else {
            statement.y0(9, strSelectedPictureListToJsonString);
        }
        if (uploadArgument.getGenderType() == null) {
            statement.X0(10);
        } else {
            statement.y0(10, uploadArgument.getGenderType());
        }
        if (uploadArgument.getRoute() == null) {
            statement.X0(11);
        } else {
            statement.y0(11, uploadArgument.getRoute());
        }
        strStringListToJsonString = this.dao.converters.stringListToJsonString(uploadArgument.getAnimateDiffProducts());
        if (strStringListToJsonString == null) {
            statement.X0(12);
        } else {
            statement.y0(12, strStringListToJsonString);
        }
        if (uploadArgument.getSkinType() == null) {
            statement.X0(13);
        } else {
            statement.y0(13, uploadArgument.getSkinType());
        }
        // A null `ResultData` clears both of its columns, so it reads back as null.
        ResultData resultUiData = animateDiffResultEntity.getResultUiData();
        if (resultUiData != null) {
            strCategoryListToJsonString = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
            if (strCategoryListToJsonString == null) {
                statement.X0(14);
            } else {
                statement.y0(14, strCategoryListToJsonString);
            }
            strResultProcessToJsonString = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
            if (strResultProcessToJsonString == null) {
                statement.X0(15);
            } else {
                statement.y0(15, strResultProcessToJsonString);
            }
        } else {
            statement.X0(14);
            statement.X0(15);
        }
        // A null response clears all five of its columns (16 to 20), matching the all-null test
        // used on read.
        UploadUrlResponse uploadUrlResponse = animateDiffResultEntity.getUploadUrlResponse();
        if (uploadUrlResponse != null) {
            if (uploadUrlResponse.getCorrelation_id() == null) {
                statement.X0(16);
            } else {
                statement.y0(16, uploadUrlResponse.getCorrelation_id());
            }
            if (uploadUrlResponse.getCompleted_url() == null) {
                statement.X0(17);
            } else {
                statement.y0(17, uploadUrlResponse.getCompleted_url());
            }
            if (uploadUrlResponse.getModel_id() == null) {
                statement.X0(18);
            } else {
                statement.y0(18, uploadUrlResponse.getModel_id());
            }
            strUploadUrlListToJsonString = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
            if (strUploadUrlListToJsonString == null) {
                statement.X0(19);
            } else {
                statement.y0(19, strUploadUrlListToJsonString);
            }
            strUploadUploadUrlResponseContentToJsonString = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
            if (strUploadUploadUrlResponseContentToJsonString == null) {
                statement.X0(20);
            } else {
                statement.y0(20, strUploadUploadUrlResponseContentToJsonString);
            }
        } else {
            statement.X0(16);
            statement.X0(17);
            statement.X0(18);
            statement.X0(19);
            statement.X0(20);
        }
        // Placeholder 21 repeats the id from index 1 for the `WHERE` clause. With a null id, the
        // update matches no row.
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.X0(21);
        } else {
            statement.H0(21, animateDiffResultEntity.getPurchaseId().intValue());
        }
    }
}
