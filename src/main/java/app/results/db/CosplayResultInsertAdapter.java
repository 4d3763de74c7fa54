/*
 * Writes a cosplay result entity into the CosplayResultsAiAvatar table as one flat row of 26
 * columns. Room takes the SQL from createQuery and calls bind once per entity, and bind must fill
 * placeholders 1 to 26 in exactly the column order of that SQL. Plain fields are bound directly,
 * while nested lists and objects are first turned into strings by the converters of the DAO
 * implementation. The two optional nested objects each spread over a group of columns that is
 * bound all NULL when the object is null.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse;
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;
import cosplay.ai.aiavatars.common.data.model.result.ResultData;
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase;

public final class CosplayResultInsertAdapter extends EntityInsertionAdapter<CosplayResultEntity> {
    /**
     * Holds the DAO implementation, not the database; bind reaches through it only for its
     * converters field.
     */
    public final CosplayResultDaoImpl database;
    /**
     * The Room database goes to the base class, which prepares and runs the statement with it; the
     * DAO is kept only for the conversions in bind.
     */
    public CosplayResultInsertAdapter(CosplayResultDaoImpl daoImpl, CosplayResultsDatabase database) {
        super(database);
        this.database = daoImpl;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one on
        // a primary or unique key and then insert, so saving the same entity twice overwrites the
        // row instead of failing.
        return "INSERT OR REPLACE INTO `CosplayResultsAiAvatar` (`purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentroute`,`uploadArgumentcollection_id`,`uploadArgumentimageList`,`uploadArgumentgenderType`,`uploadArgumentskinType`,`uploadArgumentfaceSwapSelections`,`uploadArgumentfaceSwapCollection`,`uploadArgumentmodelId`,`uploadArgumentversion`,`uploadArgumentimageListMulti`,`uploadArgumentpeopleList`,`resultUiDatacontent`,`resultUiDataprocess`,`uploadUrlResponsecorrelation_id`,`uploadUrlResponsecompleted_url`,`uploadUrlResponsemodel_id`,`uploadUrlResponseupload_urls`,`uploadUrlResponsecontent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CosplayResultEntity entity) {
        // Every nullable field uses the same pattern: bindNull when absent, otherwise the typed
        // bind. Positions are 1-based and follow the column list, so purchaseId goes to
        // placeholder 1.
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
        // SQLite has no boolean type, so isUploaded is stored as the integer 1 for true and 0 for
        // false.
        final int _tmp = entity.isUploaded() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProductType());
        }
        // getUploadArgument must return non-null here, because its getters are called directly;
        // its fields fill placeholders 7 to 19, the columns with the uploadArgument prefix.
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
        // A list can't be bound as it is, so the converter turns it into one String. A null result
        // from the converter stores NULL.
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
        // The value of getGalbeRioSelections goes into column uploadArgumentfaceSwapSelections,
        // and the collection on the next step goes into uploadArgumentfaceSwapCollection. Getter
        // and column names differ, so a rename must keep this pairing on both the write and the
        // read side.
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
        // When result data is present, its content and process each pass through a converter into
        // placeholders 20 and 21. When it is absent, both are bound NULL, and a reader can
        // recognise a missing ResultData by both columns being NULL.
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
        // The upload URL response fills placeholders 22 to 26 in the same way: three strings are
        // bound directly, and the URL list and content go through converters. A null response
        // leaves all five columns NULL.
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
    }
}
