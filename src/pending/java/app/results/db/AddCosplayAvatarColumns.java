package app.results.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Migrates version 14 to 15. Existing rows read NULL in the new columns.
 */
public final class AddCosplayAvatarColumns extends migration.SchemaMigration {
    public AddCosplayAvatarColumns() {
        super(14, 15);
    }

    @Override // migration.SchemaMigration
    public final void migrate(@NonNull FrameworkSQLiteDatabase database) {
        // ADD COLUMN is not repeatable, so running it twice fails on the duplicate column.
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentcollection_id` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentskinType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentfaceSwapCollection` TEXT DEFAULT NULL");
    }
}
