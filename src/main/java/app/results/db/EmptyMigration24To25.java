package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Constructed with 24 and 25. Its a() runs no statements, so stored rows and columns stay as they
 * are.
 */
public final class EmptyMigration24To25 extends Migration {
    public EmptyMigration24To25() {
        super(24, 25);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Only the schema version changes; no statements are needed.
    }
}
