/*
 * Rewrites an existing cosplay result row from an entity, locating the row by its purchaseId. Room
 * takes the SQL from createQuery and calls bind once per entity. bind fills the 26 SET
 * placeholders in the same column order and with the same null and converter handling as the
 * insert adapter, then fills a 27th placeholder for the WHERE clause. Nested lists and objects
 * become strings through the converters of the DAO implementation kept in the database field.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

public final class CosplayResultUpdateAdapter extends EntityDeletionOrUpdateAdapter<CosplayResultEntity> {
    /**
     * Holds the DAO implementation, not the database; bind only uses its converters field.
     */
    public final CosplayResultDaoImpl database;
    /**
     * The Room database goes to the base class, which prepares and runs the statement; the DAO is
     * kept for the conversions done in bind.
     */
    public CosplayResultUpdateAdapter(CosplayResultDaoImpl daoImpl, CosplayResultsDatabase database) {
        super(database);
        this.database = daoImpl;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes if a constraint would be
        // broken. The SET list has 26 placeholders in the insert's column order, and the 27th, in
        // the WHERE clause, selects the row by purchaseId.
        return "UPDATE OR ABORT `CosplayResultsAiAvatar` SET `purchaseId` = ?,`invoiceToken` = ?,`correlation_id` = ?,`startTime` = ?,`isUploaded` = ?,`productType` = ?,`uploadArgumentproductType` = ?,`uploadArgumentinvoiceToken` = ?,`uploadArgumentroute` = ?,`uploadArgumentcollection_id` = ?,`uploadArgumentimageList` = ?,`uploadArgumentgenderType` = ?,`uploadArgumentskinType` = ?,`uploadArgumentfaceSwapSelections` = ?,`uploadArgumentfaceSwapCollection` = ?,`uploadArgumentmodelId` = ?,`uploadArgumentversion` = ?,`uploadArgumentimageListMulti` = ?,`uploadArgumentpeopleList` = ?,`resultUiDatacontent` = ?,`resultUiDataprocess` = ?,`uploadUrlResponsecorrelation_id` = ?,`uploadUrlResponsecompleted_url` = ?,`uploadUrlResponsemodel_id` = ?,`uploadUrlResponseupload_urls` = ?,`uploadUrlResponsecontent` = ? WHERE `purchaseId` = ?";
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CosplayResultEntity entity) {
        // Placeholders 1 to 26 must line up with the SET list. A column added to the table must be
        // added both to the SET list and here at the same position, and the WHERE placeholder then
        // moves up by one.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isUploaded() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProductType());
        }
        // getUploadArgument must return non-null, since its getters are called without a check;
        // its fields fill placeholders 7 to 19.
        final UploadArgument _tmpUploadArgument = entity.getUploadArgument();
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
        // The image list becomes a single String through the converter; a null result stores NULL.
        final String _tmp_1 = database.converters.selectedPictureListToJsonString(_tmpUploadArgument.getImageList());
        if (_tmp_1 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmp_1);
        }
        if (_tmpUploadArgument.getGenderType() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmpUploadArgument.getGenderType());
        }
        if (_tmpUploadArgument.getSkinType() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmpUploadArgument.getSkinType());
        }
        // Selections go into column uploadArgumentfaceSwapSelections and the collection into
        // uploadArgumentfaceSwapCollection. These pairings must match the insert adapter and every
        // reader, or values land in the wrong field.
        final String _tmp_2 = database.converters.galbeRioSelectionListToJsonString(_tmpUploadArgument.getGalbeRioSelections());
        if (_tmp_2 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmp_2);
        }
        final String _tmp_3 = database.converters.galbeRioCollectionToJsonString(_tmpUploadArgument.getGalbeRioCollection());
        if (_tmp_3 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _tmp_3);
        }
        if (_tmpUploadArgument.getModelId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmpUploadArgument.getModelId());
        }
        if (_tmpUploadArgument.getVersion() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmpUploadArgument.getVersion());
        }
        final String _tmp_4 = database.converters.selectedPictureMultiListToJsonString(_tmpUploadArgument.getImageListMulti());
        if (_tmp_4 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = database.converters.peopleListToJsonString(_tmpUploadArgument.getPeopleList());
        if (_tmp_5 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, _tmp_5);
        }
        // A null ResultData binds NULL to both placeholders 20 and 21, which is how readers tell
        // it was absent. A present one has each part converted separately.
        final ResultData _tmpResultUiData = entity.getResultUiData();
        if (_tmpResultUiData != null) {
            final String _tmp_6 = database.converters.categoryListToJsonString(_tmpResultUiData.getContent());
            if (_tmp_6 == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, _tmp_6);
            }
            final String _tmp_7 = database.converters.resultProcessToJsonString(_tmpResultUiData.getProcess());
            if (_tmp_7 == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, _tmp_7);
            }
        } else {
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // The five upload URL response columns, placeholders 22 to 26, are all NULL when the
        // response is null. Otherwise three strings are bound directly and the list and content go
        // through converters.
        final UploadUrlResponse _tmpUploadUrlResponse = entity.getUploadUrlResponse();
        if (_tmpUploadUrlResponse != null) {
            if (_tmpUploadUrlResponse.getCorrelation_id() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, _tmpUploadUrlResponse.getCorrelation_id());
            }
            if (_tmpUploadUrlResponse.getCompleted_url() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, _tmpUploadUrlResponse.getCompleted_url());
            }
            if (_tmpUploadUrlResponse.getModel_id() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, _tmpUploadUrlResponse.getModel_id());
            }
            final String _tmp_8 = database.converters.uploadUrlListToJsonString(_tmpUploadUrlResponse.getUpload_urls());
            if (_tmp_8 == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, _tmp_8);
            }
            final String _tmp_9 = database.converters.uploadUploadUrlResponseContentToJsonString(_tmpUploadUrlResponse.getContent());
            if (_tmp_9 == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, _tmp_9);
            }
        } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
        }
        // The WHERE value is the same purchaseId bound at position 1, so an update rewrites the
        // row with that id and can never change the id itself. A null purchaseId matches no row,
        // because `= NULL` is never true, and nothing is updated.
        if (entity.getPurchaseId() == null) {
            statement.bindNull(27);
        } else {
            statement.bindLong(27, entity.getPurchaseId());
        }
    }
}
