/*
 * Moves the database from version 22 to 23 by adding the CosplayFluxVideoResults table and a
 * unique index on its correlation_id.
 */
package app.results.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration22To23 extends Migration {
  public Migration22To23() {
    super(22, 23);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // IF NOT EXISTS makes a rerun harmless. The column list must match what Room expects for
    // version 23, or schema validation after migration fails.
    database.execSQL("CREATE TABLE IF NOT EXISTS `CosplayFluxVideoResults` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentcollection_id` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentskinType` TEXT, `uploadArgumentfaceSwapSelections` TEXT, `uploadArgumentfaceSwapCollection` TEXT, `uploadArgumentmodelId` TEXT, `uploadArgumentversion` TEXT, `uploadArgumentimageListMulti` TEXT, `uploadArgumentpeopleList` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT, `uploadUrlResponsecorrelation_id` TEXT, `uploadUrlResponsecompleted_url` TEXT, `uploadUrlResponsemodel_id` TEXT, `uploadUrlResponseupload_urls` TEXT, `uploadUrlResponsecontent` TEXT)");
    // The unique index rejects a second row with the same non-null correlation_id, while SQLite
    // still allows several NULLs.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CosplayFluxVideoResults_correlation_id` ON `CosplayFluxVideoResults` (`correlation_id`)");
  }
}
