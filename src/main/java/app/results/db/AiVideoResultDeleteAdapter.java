/*
 * Room deletion adapter for video results: for each entity passed, bind fills the single parameter
 * and the DELETE runs.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity;

public final class AiVideoResultDeleteAdapter extends EntityDeletionOrUpdateAdapter<AiVideoResultEntity> {
    @Override
    @NonNull
    public final String createQuery() {
        // Rows match on purchaseId alone; no other column decides which row goes.
        return "DELETE FROM `CosplayAiVideoResults` WHERE `purchaseId` = ?";
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull AiVideoResultEntity entity) {
        // A null purchaseId binds NULL, and purchaseId = NULL is never true in SQL, so that entity
        // deletes nothing.
        if (entity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPurchaseId());
        }
    }

    public AiVideoResultDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
