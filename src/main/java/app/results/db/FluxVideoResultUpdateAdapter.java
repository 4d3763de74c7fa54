/*
 * Writes every column of a FluxVideoResultEntity back to its CosplayFluxVideoResults row, matching
 * the row by purchaseId. createQuery supplies an UPDATE with 27 SET parameters and one WHERE
 * parameter. bind fills all 28 in the order the SQL lists them, binding Java nulls as SQL NULL.
 * Flat fields are bound directly, while the embedded upload argument, result data and upload-URL
 * response are flattened into prefixed columns. Their list and object fields are turned into JSON
 * text by the DAO's converters, and the DAO is held only for those converters.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

public final class FluxVideoResultUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Source of the JSON converters used in bind; the adapter keeps no other state.
     */
    public final FluxVideoResultDaoImpl dao;

    public FluxVideoResultUpdateAdapter(FluxVideoResultDaoImpl fluxVideoResultDaoImpl, CosplayResultsDatabase cosplayResultsDatabase) {
        // The database is passed up so the superclass can compile createQuery's SQL on it.
        super(cosplayResultsDatabase);
        this.dao = fluxVideoResultDaoImpl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes, while
        // earlier statements in the same transaction keep theirs. Parameter numbers in bind follow
        // the column order in this string, so any column added or moved here must be matched
        // there.
        return "UPDATE OR ABORT `CosplayFluxVideoResults` SET `purchaseId` = ?,`invoiceToken` = ?,`correlation_id` = ?,`startTime` = ?,`isUploaded` = ?,`productType` = ?,`exceptionType` = ?,`exceptionState` = ?,`uploadArgumentproductType` = ?,`uploadArgumentinvoiceToken` = ?,`uploadArgumentroute` = ?,`uploadArgumentcollection_id` = ?,`uploadArgumentgenderType` = ?,`uploadArgumentskinType` = ?,`uploadArgumentfaceSwapSelections` = ?,`uploadArgumentfaceSwapCollection` = ?,`uploadArgumentmodelId` = ?,`uploadArgumentversion` = ?,`uploadArgumentimageListMulti` = ?,`uploadArgumentpeopleList` = ?,`resultUiDatacontent` = ?,`resultUiDataprocess` = ?,`uploadUrlResponsecorrelation_id` = ?,`uploadUrlResponsecompleted_url` = ?,`uploadUrlResponsemodel_id` = ?,`uploadUrlResponseupload_urls` = ?,`uploadUrlResponsecontent` = ? WHERE `purchaseId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        FluxVideoResultEntity fluxVideoResultEntity = (FluxVideoResultEntity) obj;
        if (fluxVideoResultEntity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            // SET parameter 1 rewrites the key with the same value that parameter 28 matches, so
            // the key does not change. For purchaseId 7 the statement reads SET `purchaseId` = 7,
            // … WHERE `purchaseId` = 7.
            statement.bindLong(1, fluxVideoResultEntity.getPurchaseId().intValue());
        }
        if (fluxVideoResultEntity.getInvoiceToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fluxVideoResultEntity.getInvoiceToken());
        }
        if (fluxVideoResultEntity.getCorrelation_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fluxVideoResultEntity.getCorrelation_id());
        }
        if (fluxVideoResultEntity.getStartTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, fluxVideoResultEntity.getStartTime().longValue());
        }
        // The boolean is stored as 1 or 0 and has no NULL case.
        statement.bindLong(5, fluxVideoResultEntity.isUploaded() ? 1L : 0L);
        if (fluxVideoResultEntity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fluxVideoResultEntity.getProductType());
        }
        if (fluxVideoResultEntity.getExceptionType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, fluxVideoResultEntity.getExceptionType());
        }
        if (fluxVideoResultEntity.getExceptionState() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, fluxVideoResultEntity.getExceptionState());
        }
        // The upload argument is read without a null check, so the entity must carry one for
        // binding to proceed.
        UploadFluxVideoArgument uploadArgument = fluxVideoResultEntity.getUploadArgument();
        if (uploadArgument.getProductType() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, uploadArgument.getProductType());
        }
        if (uploadArgument.getInvoiceToken() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, uploadArgument.getInvoiceToken());
        }
        if (uploadArgument.getRoute() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, uploadArgument.getRoute());
        }
        if (uploadArgument.getCollection_id() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, uploadArgument.getCollection_id());
        }
        if (uploadArgument.getGenderType() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, uploadArgument.getGenderType());
        }
        if (uploadArgument.getSkinType() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, uploadArgument.getSkinType());
        }
        // Getter names differ from column names here. The galbeRio selections fill parameter 15,
        // `uploadArgumentfaceSwapSelections`, and the galbeRio collection fills parameter 16,
        // `uploadArgumentfaceSwapCollection`. A converter that returns null binds NULL.
        String galbeRioSelectionListToJsonString = this.dao.converters.galbeRioSelectionListToJsonString(uploadArgument.getGalbeRioSelections());
        if (galbeRioSelectionListToJsonString == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, galbeRioSelectionListToJsonString);
        }
        String galbeRioCollectionToJsonString = this.dao.converters.galbeRioCollectionToJsonString(uploadArgument.getGalbeRioCollection());
        if (galbeRioCollectionToJsonString == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, galbeRioCollectionToJsonString);
        }
        if (uploadArgument.getModelId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, uploadArgument.getModelId());
        }
        if (uploadArgument.getVersion() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, uploadArgument.getVersion());
        }
        // imageListMulti and peopleList are stored as JSON text in parameters 19 and 20.
        String selectedPictureMultiListToJsonString = this.dao.converters.selectedPictureMultiListToJsonString(uploadArgument.getImageListMulti());
        if (selectedPictureMultiListToJsonString == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, selectedPictureMultiListToJsonString);
        }
        String peopleListToJsonString = this.dao.converters.peopleListToJsonString(uploadArgument.getPeopleList());
        if (peopleListToJsonString == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, peopleListToJsonString);
        }
        ResultData resultUiData = fluxVideoResultEntity.getResultUiData();
        // A null ResultData writes NULL to both of its columns. A non-null one whose two
        // converters both return null gives the same two NULLs, so the row looks the same in both
        // cases.
        if (resultUiData != null) {
            String categoryListToJsonString = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
            if (categoryListToJsonString == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, categoryListToJsonString);
            }
            String resultProcessToJsonString = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
            if (resultProcessToJsonString == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, resultProcessToJsonString);
            }
        } else {
            statement.bindNull(21);
            statement.bindNull(22);
        }
        UploadUrlResponse uploadUrlResponse = fluxVideoResultEntity.getUploadUrlResponse();
        // Same flattening for the upload-URL response over parameters 23 to 27: three plain
        // strings, then two JSON-converted fields.
        if (uploadUrlResponse != null) {
            if (uploadUrlResponse.getCorrelation_id() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, uploadUrlResponse.getCorrelation_id());
            }
            if (uploadUrlResponse.getCompleted_url() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, uploadUrlResponse.getCompleted_url());
            }
            if (uploadUrlResponse.getModel_id() == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, uploadUrlResponse.getModel_id());
            }
            String uploadUrlListToJsonString = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
            if (uploadUrlListToJsonString == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, uploadUrlListToJsonString);
            }
            String uploadUploadUrlResponseContentToJsonString = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
            if (uploadUploadUrlResponseContentToJsonString == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, uploadUploadUrlResponseContentToJsonString);
            }
        } else {
            // A missing response clears all five columns, overwriting any values the row held
            // before.
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
        // Last parameter is the WHERE `purchaseId` = ? key.
        if (fluxVideoResultEntity.getPurchaseId() == null) {
            // With a null key the WHERE clause matches no row, so the update changes nothing.
            statement.bindNull(28);
        } else {
            statement.bindLong(28, fluxVideoResultEntity.getPurchaseId().intValue());
        }
    }
}
