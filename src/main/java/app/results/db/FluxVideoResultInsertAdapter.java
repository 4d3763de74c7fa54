/*
 * Saves a Flux video result into the CosplayFluxVideoResults table through Room's insertion
 * adapter, mapping each entity field to one column of a 27-placeholder INSERT. Plain fields go in
 * first, then the embedded upload argument, result UI data and upload URL response. Lists and
 * nested objects are stored as JSON text produced by the DAO's converters. The column list and
 * bind order must stay in step, since binding is purely by position.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;


/**
 * Room calls createQuery to prepare the statement and bind per entity before each execution.
 */
public final class FluxVideoResultInsertAdapter extends EntityInsertionAdapter {
    /**
     * Holds the DAO whose `converters` turn collections and nested objects into JSON strings.
     */
    public final FluxVideoResultDaoImpl dao;

    public FluxVideoResultInsertAdapter(FluxVideoResultDaoImpl dao, CosplayResultsDatabase cosplayResultsDatabase) {
        super(cosplayResultsDatabase);
        this.dao = dao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a primary-key
        // or unique column and insert this one, so saving the same key again overwrites rather
        // than fails.
        return "INSERT OR REPLACE INTO `CosplayFluxVideoResults` (`purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`exceptionType`,`exceptionState`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentroute`,`uploadArgumentcollection_id`,`uploadArgumentgenderType`,`uploadArgumentskinType`,`uploadArgumentfaceSwapSelections`,`uploadArgumentfaceSwapCollection`,`uploadArgumentmodelId`,`uploadArgumentversion`,`uploadArgumentimageListMulti`,`uploadArgumentpeopleList`,`resultUiDatacontent`,`resultUiDataprocess`,`uploadUrlResponsecorrelation_id`,`uploadUrlResponsecompleted_url`,`uploadUrlResponsemodel_id`,`uploadUrlResponseupload_urls`,`uploadUrlResponsecontent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds positions 1 to 27 in the exact order of the column list; each null value becomes SQL
     * NULL.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        String strSelectedPictureMultiListToJsonString;
        String strPeopleListToJsonString;
        String strCategoryListToJsonString;
        String strResultProcessToJsonString;
        String strUploadUrlListToJsonString;
        String strUploadUploadUrlResponseContentToJsonString;
        FluxVideoResultEntity fluxVideoResultEntity = (FluxVideoResultEntity) obj;
        if (fluxVideoResultEntity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            // The Integer purchaseId is widened to long, e.g. 7 binds as 7L.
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
        // Stored as 1 or 0 so the reader can recover the flag with a non-zero test.
        statement.bindLong(5, fluxVideoResultEntity.isUploaded() ? 1L : 0L);
        if (fluxVideoResultEntity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fluxVideoResultEntity.getProductType());
        }
        // Exception type and state occupy positions 7 and 8, ahead of the upload argument columns,
        // even though the entity constructor takes them last.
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
        // The upload argument is used without a null check, so it must be non-null here or the
        // next call throws NullPointerException.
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
        // Selections go into the `uploadArgumentfaceSwapSelections` column at position 15; the
        // column name differs from the getter name, so the position, not the name, ties them
        // together.
        String strGalbeRioSelectionListToJsonString = this.dao.converters.galbeRioSelectionListToJsonString(uploadArgument.getGalbeRioSelections());
        if (strGalbeRioSelectionListToJsonString == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, strGalbeRioSelectionListToJsonString);
        }
        // The collection object is serialised into `uploadArgumentfaceSwapCollection` at position
        // 16.
        String strGalbeRioCollectionToJsonString = this.dao.converters.galbeRioCollectionToJsonString(uploadArgument.getGalbeRioCollection());
        if (strGalbeRioCollectionToJsonString == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, strGalbeRioCollectionToJsonString);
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
        // Nested picture lists and the people list are each flattened to one JSON string,
        // positions 19 and 20.
        strSelectedPictureMultiListToJsonString = this.dao.converters.selectedPictureMultiListToJsonString(uploadArgument.getImageListMulti());
        if (strSelectedPictureMultiListToJsonString == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, strSelectedPictureMultiListToJsonString);
        }
        strPeopleListToJsonString = this.dao.converters.peopleListToJsonString(uploadArgument.getPeopleList());
        if (strPeopleListToJsonString == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, strPeopleListToJsonString);
        }
        // With no result UI data both of its columns, 21 and 22, are written as NULL.
        ResultData resultUiData = fluxVideoResultEntity.getResultUiData();
        if (resultUiData != null) {
            strCategoryListToJsonString = this.dao.converters.categoryListToJsonString(resultUiData.getContent());
            if (strCategoryListToJsonString == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, strCategoryListToJsonString);
            }
            strResultProcessToJsonString = this.dao.converters.resultProcessToJsonString(resultUiData.getProcess());
            if (strResultProcessToJsonString == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, strResultProcessToJsonString);
            }
        } else {
            statement.bindNull(21);
            statement.bindNull(22);
        }
        UploadUrlResponse uploadUrlResponse = fluxVideoResultEntity.getUploadUrlResponse();
        // A missing upload URL response fills its five columns with NULL and returns early, since
        // these are the last placeholders.
        if (uploadUrlResponse == null) {
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            return;
        }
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
        strUploadUrlListToJsonString = this.dao.converters.uploadUrlListToJsonString(uploadUrlResponse.getUpload_urls());
        if (strUploadUrlListToJsonString == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, strUploadUrlListToJsonString);
        }
        // Position 27 is the final placeholder, matching the 27 columns named in the INSERT.
        strUploadUploadUrlResponseContentToJsonString = this.dao.converters.uploadUploadUrlResponseContentToJsonString(uploadUrlResponse.getContent());
        if (strUploadUploadUrlResponseContentToJsonString == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, strUploadUploadUrlResponseContentToJsonString);
        }
    }
}
