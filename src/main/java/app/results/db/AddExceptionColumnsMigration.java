/*
 * Schema step from version 23 to 24 that adds two nullable text columns, exceptionType and
 * exceptionState, to the CosplayFluxVideoResults table, leaving every existing row with NULL in
 * both.
 */
package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddExceptionColumnsMigration extends Migration {
    public AddExceptionColumnsMigration() {
        super(23, 24);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `CosplayFluxVideoResults` ADD COLUMN `exceptionType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayFluxVideoResults` ADD COLUMN `exceptionState` TEXT DEFAULT NULL");
    }
}
