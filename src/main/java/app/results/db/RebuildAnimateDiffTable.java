/*
 * Room migration from 13 to 14 that rebuilds AnimateDiff with an unchanged column list so its
 * correlation_id index can be recreated without the UNIQUE constraint. It copies every row into a
 * temporary table, drops the original, renames the copy and builds the index last.
 */
package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RebuildAnimateDiffTable extends Migration {
    public RebuildAnimateDiffTable() {
        super(13, 14);
    }

    /**
     * purchaseId values are copied explicitly, so existing rows keep their ids and SQLite's
     * AUTOINCREMENT counter for the new table moves past the largest copied id.
     */
    @Override // Migration
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // 1. 임시 테이블 생성
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AnimateDiff` (`purchaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `invoiceToken` TEXT, `correlation_id` TEXT, `startTime` INTEGER, `isUploaded` INTEGER NOT NULL, `productType` TEXT, `uploadArgumentproductType` TEXT, `uploadArgumentinvoiceToken` TEXT, `uploadArgumentimageList` TEXT, `uploadArgumentgenderType` TEXT, `uploadArgumentroute` TEXT, `uploadArgumentanimateDiffProducts` TEXT, `uploadArgumentskinType` TEXT, `resultUiDatacontent` TEXT, `resultUiDataprocess` TEXT)");
        
        // 2. 기존 데이터 복사 (열 이름이 정확히 일치해야 함)
        database.execSQL("INSERT INTO `_new_AnimateDiff` (`purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentimageList`,`uploadArgumentgenderType`,`uploadArgumentroute`,`uploadArgumentanimateDiffProducts`,`uploadArgumentskinType`,`resultUiDatacontent`,`resultUiDataprocess`) SELECT `purchaseId`,`invoiceToken`,`correlation_id`,`startTime`,`isUploaded`,`productType`,`uploadArgumentproductType`,`uploadArgumentinvoiceToken`,`uploadArgumentimageList`,`uploadArgumentgenderType`,`uploadArgumentroute`,`uploadArgumentanimateDiffProducts`,`uploadArgumentskinType`,`resultUiDatacontent`,`resultUiDataprocess` FROM `AnimateDiff`");
        
        // 3. 기존 테이블 삭제 및 이름 변경
        database.execSQL("DROP TABLE `AnimateDiff`");
        // Dropping AnimateDiff also drops its unique index, which frees the index name; creating
        // the index before the drop would be skipped by IF NOT EXISTS and leave the UNIQUE version
        // in place.
        database.execSQL("ALTER TABLE `_new_AnimateDiff` RENAME TO `AnimateDiff`");

        // 4. 인덱스 재생성 (UNIQUE 아님)
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_AnimateDiff_correlation_id` ON `AnimateDiff` (`correlation_id`)");
    }
}
