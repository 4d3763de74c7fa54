/*
 * Removes one stored AnimateDiff result by handing Room a parameterised DELETE statement and
 * binding the entity's purchaseId to its single placeholder.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;

import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;


public final class AnimateDiffDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public AnimateDiffDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The entity's purchaseId is the only key, so a null purchaseId binds NULL and, because `=
        // NULL` never matches in SQL, deletes no row.
        return "DELETE FROM `AnimateDiff` WHERE `purchaseId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        AnimateDiffResultEntity animateDiffResultEntity = (AnimateDiffResultEntity) obj;
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            // The Integer is widened to long for binding, e.g. purchaseId 42 binds the long 42.
            statement.bindLong(1, animateDiffResultEntity.getPurchaseId().intValue());
        }
    }
}
