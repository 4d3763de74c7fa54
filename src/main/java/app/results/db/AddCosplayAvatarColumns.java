/*
 * Room migration from schema version 14 to 15 that adds three nullable TEXT columns to
 * CosplayResultsAiAvatar, leaving existing rows with NULL in each.
 */
package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddCosplayAvatarColumns extends Migration {
    public AddCosplayAvatarColumns() {
        super(14, 15);
    }

    @Override // Migration
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Each ALTER adds one column, and SQLite rejects adding a column name that already exists,
        // so this runs only on a version 14 table.
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentcollection_id` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentskinType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadArgumentfaceSwapCollection` TEXT DEFAULT NULL");
    }
}
