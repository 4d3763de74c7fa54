package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;

import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;

import l4.f_2;

/**
 * Delete adapter for `AnimateDiff` rows, matched by `purchaseId` alone, so the other entity fields
 * play no part in which row goes.
 */
public final class AnimateDiffDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    protected AnimateDiffDeleteAdapter() {
        super(null);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `AnimateDiff` WHERE `purchaseId` = ?";
    }

    @Override
    public final void bind(@NonNull f_2 statement, @NonNull Object obj) {
        AnimateDiffResultEntity animateDiffResultEntity = (AnimateDiffResultEntity) obj;
        if (animateDiffResultEntity.getPurchaseId() == null) {
            statement.X0(1);
        } else {
            // Placeholder 1 is the `WHERE` key. A null id matches no row, because `= NULL` is
            // never true in SQL.
            statement.H0(1, animateDiffResultEntity.getPurchaseId().intValue());
        }
    }
}
