/*
 * Deletes a FluxVideoResultEntity from CosplayFluxVideoResults by its purchaseId, which is bound
 * as the statement's only parameter.
 */
package app.results.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;

public final class FluxVideoResultDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `CosplayFluxVideoResults` WHERE `purchaseId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        FluxVideoResultEntity fluxVideoResultEntity = (FluxVideoResultEntity) obj;
        // A null purchaseId binds NULL, and `purchaseId` = NULL is never true in SQL, so such an
        // entity deletes no row.
        if (fluxVideoResultEntity.getPurchaseId() == null) {
            statement.bindNull(1);
        } else {
            // The Integer key is unboxed and widened to long for binding; for example, 42 binds as
            // 42L.
            statement.bindLong(1, fluxVideoResultEntity.getPurchaseId().intValue());
        }
    }

    /**
     * The database is handed to the superclass, which compiles the statement on it.
     */
    public FluxVideoResultDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
