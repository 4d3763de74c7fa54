package app.results.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Constructed with 24 and 25. Its a() runs no statements, so stored rows and columns stay as they
 * are.
 */
public final class EmptyMigration24To25 extends i4.a_2 {
    public EmptyMigration24To25() {
        super(24, 25);
    }

    @Override
    public final void a(@NonNull FrameworkSQLiteDatabase database) {
        // Only the schema version changes; no statements are needed.
    }
}
