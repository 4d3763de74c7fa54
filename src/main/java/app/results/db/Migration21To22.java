/*
 * Lets Room step a database from version 21 to 22; migrate leaves the stored schema and rows as
 * they are.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration21To22 extends Migration {
  public Migration21To22() {
    super(21, 22);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // No schema changes between versions 21 and 22.
  }
}
