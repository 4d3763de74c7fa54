/*
 * Room migration that goes straight from version 10 to 13, creating the AnimateDiff table and a
 * unique index on correlation_id; IF NOT EXISTS turns each statement into a no-op when its object
 * is already present.
 */
package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateAnimateDiffTable extends Migration {
    public CreateAnimateDiffTable() {
        super(10, 13);
    }

    @Override // Migration
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `AnimateDiff` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentimageList` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentanimateDiffProducts` TEXT, `uploadArgumentskinType` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT)");
        // The unique index allows at most one row per non-NULL correlation_id, though SQLite still
        // accepts several NULLs; the 13 to 14 migration replaces it with a non-unique index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AnimateDiff_correlation_id` ON `AnimateDiff` (`correlation_id`)");
    }
}
