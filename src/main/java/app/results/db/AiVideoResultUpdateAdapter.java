/*
 * Writes an AiVideoResultEntity back over its existing row in the CosplayAiVideoResults table,
 * matching on purchaseId. createQuery supplies the UPDATE statement with 25 placeholders, and bind
 * fills them from the entity in the same order: 24 SET values, then the key for the WHERE clause.
 * Lists and nested objects are turned into JSON text by the DAO's Converters before binding, and
 * nulls become SQL NULL.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData;
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

public final class AiVideoResultUpdateAdapter extends EntityDeletionOrUpdateAdapter<AiVideoResultEntity> {
    /**
     * Gives bind access to the DAO's Converters for the JSON-encoded columns.
     */
    public final AiVideoResultDaoImpl dao;

    /**
     * The database is handed to the base adapter, which prepares createQuery's statement against
     * it.
     */
    public AiVideoResultUpdateAdapter(@NonNull final AiVideoResultDaoImpl dao, @NonNull final CosplayResultsDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * OR ABORT makes a constraint violation stop this statement, undo its own changes and raise an
     * error. The placeholder order here must match the bind indexes exactly, or values land in the
     * wrong columns.
     */
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `CosplayAiVideoResults` SET `purchaseId` = ?,`invoiceToken` = ?,`correlation_id` = ?,`startTime` = ?,`isUploaded` = ?,`productType` = ?,`uploadArgumentproductType` = ?,`uploadArgumentinvoiceToken` = ?,`uploadArgumentroute` = ?,`uploadArgumentcollection_id` = ?,`uploadArgumentgenderType` = ?,`uploadArgumentskinType` = ?,`uploadArgumentfaceSwapSelections` = ?,`uploadArgumentfaceSwapCollection` = ?,`uploadArgumentmodelId` = ?,`uploadArgumentversion` = ?,`uploadArgumentimageListMulti` = ?,`uploadArgumentpeopleList` = ?,`zalreRioGenerationResultDatacontent` = ?,`uploadUrlResponsecorrelation_id` = ?,`uploadUrlResponsecompleted_url` = ?,`uploadUrlResponsemodel_id` = ?,`uploadUrlResponseupload_urls` = ?,`uploadUrlResponsecontent` = ? WHERE `purchaseId` = ?";
    }

    /**
     * Binds positions 1 to 24 in SET order and position 25 for the WHERE key; a position never
     * bound here would keep whatever the reused statement held before.
     */
    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement,
            @NonNull final AiVideoResultEntity entity) {
        // When purchaseId is null the same null is bound again at position 25, and since NULL
        // never compares equal in SQL, such an update matches no row.
        if (entity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPurchaseId());
        }
        if (entity.getInvoiceToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getInvoiceToken());
        }
        if (entity.getCorrelation_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCorrelation_id());
        }
        if (entity.getStartTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getStartTime());
        }
        // true is stored as 1 and false as 0, matching the readers that treat any non-zero value
        // as true.
        final int tmp = entity.isUploaded() ? 1 : 0;
        statement.bindLong(5, tmp);
        if (entity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProductType());
        }
        // The upload argument's getters are called without a null check, so the entity must carry
        // a non-null upload argument.
        final UploadAiVideoArgument _tmpUploadArgument = entity.getUploadArgument();
        if (_tmpUploadArgument.getProductType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmpUploadArgument.getProductType());
        }
        if (_tmpUploadArgument.getInvoiceToken() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmpUploadArgument.getInvoiceToken());
        }
        if (_tmpUploadArgument.getRoute() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmpUploadArgument.getRoute());
        }
        if (_tmpUploadArgument.getCollection_id() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _tmpUploadArgument.getCollection_id());
        }
        if (_tmpUploadArgument.getGenderType() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmpUploadArgument.getGenderType());
        }
        if (_tmpUploadArgument.getSkinType() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmpUploadArgument.getSkinType());
        }
        // JSON columns bind NULL whenever the converter returns null, otherwise the returned text.
        final String _tmp = dao.converters.galbeRioSelectionListToJsonString(_tmpUploadArgument.getGalbeRioSelections());
        if (_tmp == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmp);
        }
        final String _tmp_1 = dao.converters.galbeRioCollectionToJsonString(_tmpUploadArgument.getGalbeRioCollection());
        if (_tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmp_1);
        }
        if (_tmpUploadArgument.getModelId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _tmpUploadArgument.getModelId());
        }
        if (_tmpUploadArgument.getVersion() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmpUploadArgument.getVersion());
        }
        final String _tmp_2 = dao.converters.selectedPictureMultiListToJsonString(_tmpUploadArgument.getImageListMulti());
        if (_tmp_2 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmp_2);
        }
        final String _tmp_3 = dao.converters.peopleListToJsonString(_tmpUploadArgument.getPeopleList());
        if (_tmp_3 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, _tmp_3);
        }
        // A null ZalreRioGenerationResultData and one whose content converts to null both end up
        // as NULL in column 19, so the two cases look the same when read back.
        final ZalreRioGenerationResultData _tmpZalreRioGenerationResultData = entity.getZalreRioGenerationResultData();
        if (_tmpZalreRioGenerationResultData != null) {
            final String _tmp_4 = dao.converters.zalreRioContentItemListToJsonString(_tmpZalreRioGenerationResultData.getContent());
            if (_tmp_4 == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, _tmp_4);
            }
        } else {
            statement.bindNull(19);
        }
        // A null response writes NULL to all five of its columns. A non-null response whose five
        // values all bind as NULL is stored the same way, so both read back as a null response.
        final UploadUrlResponse _tmpUploadUrlResponse = entity.getUploadUrlResponse();
        if (_tmpUploadUrlResponse != null) {
            if (_tmpUploadUrlResponse.getCorrelation_id() == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, _tmpUploadUrlResponse.getCorrelation_id());
            }
            if (_tmpUploadUrlResponse.getCompleted_url() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, _tmpUploadUrlResponse.getCompleted_url());
            }
            if (_tmpUploadUrlResponse.getModel_id() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, _tmpUploadUrlResponse.getModel_id());
            }
            final String _tmp_5 = dao.converters.uploadUrlListToJsonString(_tmpUploadUrlResponse.getUpload_urls());
            if (_tmp_5 == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, _tmp_5);
            }
            final String _tmp_6 = dao.converters.uploadUploadUrlResponseContentToJsonString(_tmpUploadUrlResponse.getContent());
            if (_tmp_6 == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, _tmp_6);
            }
        } else {
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
        }
        // Position 25 fills the WHERE clause, so the row updated is the one whose stored
        // purchaseId equals the entity's.
        if (entity.getPurchaseId() == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, entity.getPurchaseId());
        }
    }
}
