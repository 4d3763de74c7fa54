/*
 * Writes every field of an existing AnimateDiff result back to its row, matched by purchaseId, by
 * filling Room's UPDATE statement. Flat entity fields, the embedded upload argument, result UI
 * data and upload URL response each map to their own columns, and lists and nested objects are
 * turned into JSON text through the DAO's converters. The 21st placeholder repeats purchaseId for
 * the WHERE clause, so a new column must be added both to the SET list and to bind at matching
 * positions before that last index.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;

import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;


/**
 * Room calls createQuery once for the statement, then bind for each entity before running it.
 */
public final class AnimateDiffUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Source of the shared `converters` used to serialise list and object fields into JSON
     * strings.
     */
    public final AnimateDiffResultDaoImpl dao;

    public AnimateDiffUpdateAdapter(AnimateDiffResultDaoImpl dao, CosplayResultsDatabase cosplayResultsDatabase) {
        super(cosplayResultsDatabase);
        this.dao = dao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // UPDATE OR ABORT makes SQLite stop this statement and undo its changes on a constraint
        // violation rather than skipping or replacing rows.
        return "UPDATE OR ABORT `AnimateDiff` SET `purchaseId` = ?,`invoiceToken` = ?,`correlation_id` = ?,`startTime` = ?,`isUploaded` = ?,`productType` = ?,`uploadArgumentproductType` = ?,`uploadArgumentinvoiceToken` = ?,`uploadArgumentimageList` = ?,`uploadArgumentgenderType` = ?,`uploadArgumentroute` = ?,`uploadArgumentanimateDiffProducts` = ?,`uploadArgumentskinType` = ?,`resultUiDatacontent` = ?,`resultUiDataprocess` = ?,`uploadUrlResponsecorrelation_id` = ?,`uploadUrlResponsecompleted_url` = ?,`uploadUrlResponsemodel_id` = ?,`uploadUrlResponseupload_urls` = ?,`uploadUrlResponsecontent` = ? WHERE `purchaseId` = ?";
    }

    /**
     * Placeholders are 1-based and bound strictly in SET-list order; any null scalar binds SQL
     * NULL.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        String strSelectedPictureListToJsonString;
        String strStringListToJsonString;
        String strCategoryListToJsonString;
        String strResultProcessToJsonString;
        String strUploadUrlListToJsonString;
        String strUploadUploadUrlResponseContentToJsonString;
        AnimateDiffResultEntity animateDiffResultEntity = (AnimateDiffResultEntity) obj;
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, animateDiffResultEntity.getPurchaseId().intValue());
        }
        if (animateDiffResultEntity.getInvoiceToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, animateDiffResultEntity.getInvoiceToken());
        }
        if (animateDiffResultEntity.getCorrelation_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, animateDiffResultEntity.getCorrelation_id());
        }
        if (animateDiffResultEntity.getStartTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, animateDiffResultEntity.getStartTime().longValue());
        }
        // Booleans are stored as integers, true as 1 and false as 0, which the read side turns
        // back into a boolean.
        statement.bindLong(5, animateDiffResultEntity.isUploaded() ? 1L : 0L);
        if (animateDiffResultEntity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, animateDiffResultEntity.getProductType());
        }
        // The upload argument is dereferenced with no null check, so the entity must carry a
        // non-null upload argument or this line throws NullPointerException.
        UploadAnimatedDiffArgument uploadArgument = animateDiffResultEntity.getUploadArgument();
        if (uploadArgument.getProductType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, uploadArgument.getProductType());
        }
        if (uploadArgument.getInvoiceToken() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, uploadArgument.getInvoiceToken());
        }
        // Image list and product list are serialised to JSON text; whatever the converter returns
        // as null is stored as NULL.
        strSelectedPictureListToJsonString = this.dao.converters.selectedPictureListToJsonString(uploadArgument.getImageList());
        if (strSelectedPictureListToJsonString == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, strSelectedPictureListToJsonString);
        }
        if (uploadArgument.getGenderType() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, uploadArgument.getGenderType());
        }
        if (uploadArgument.getRoute() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, uploadArgument.getRoute());
        }
        strStringListToJsonString = this.dao.converters.stringListToJsonString(uploadArgument.getAnimateDiffProducts());
        if (strStringListToJsonString == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, strStringListToJsonString);
        }
        if (uploadArgument.getSkinType() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, uploadArgument.getSkinType());
        }
        // A null result UI data writes NULL to both of its columns, positions 14 and 15, keeping
        // the later indexes aligned.
        ResultData resultUiData = animateDiffResultEntity.getResultUiData();
        if (resultUiData != null) {
            strCategoryListToJsonString = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
            if (strCategoryListToJsonString == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, strCategoryListToJsonString);
            }
            strResultProcessToJsonString = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
            if (strResultProcessToJsonString == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, strResultProcessToJsonString);
            }
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
        }
        // When the upload URL response is absent all five of its columns, 16 to 20, are set to
        // NULL.
        UploadUrlResponse uploadUrlResponse = animateDiffResultEntity.getUploadUrlResponse();
        if (uploadUrlResponse != null) {
            if (uploadUrlResponse.getCorrelation_id() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, uploadUrlResponse.getCorrelation_id());
            }
            if (uploadUrlResponse.getCompleted_url() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, uploadUrlResponse.getCompleted_url());
            }
            if (uploadUrlResponse.getModel_id() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, uploadUrlResponse.getModel_id());
            }
            strUploadUrlListToJsonString = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
            if (strUploadUrlListToJsonString == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, strUploadUrlListToJsonString);
            }
            strUploadUploadUrlResponseContentToJsonString = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
            if (strUploadUploadUrlResponseContentToJsonString == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, strUploadUploadUrlResponseContentToJsonString);
            }
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
        }
        // Index 21 is the WHERE placeholder; a null purchaseId matches no row, so nothing is
        // updated.
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, animateDiffResultEntity.getPurchaseId().intValue());
        }
    }
}
