package app.results.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class AddExceptionColumnsMigration extends i4.a_2 {
    public AddExceptionColumnsMigration() {
        super(23, 24);
    }

    @Override
    public final void a(@NonNull FrameworkSQLiteDatabase database) {
        // SQLite allows only one column per ADD COLUMN statement. Existing rows read both new
        // columns as null.
        database.H("ALTER TABLE `CosplayFluxVideoResults` ADD COLUMN `exceptionType` TEXT DEFAULT NULL");
        database.H("ALTER TABLE `CosplayFluxVideoResults` ADD COLUMN `exceptionState` TEXT DEFAULT NULL");
    }
}
