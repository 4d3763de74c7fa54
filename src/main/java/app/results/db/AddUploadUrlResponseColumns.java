/*
 * Room migration from version 15 to 16 that adds the same three nullable TEXT columns, prefixed
 * uploadUrlResponse, to both CosplayResultsAiAvatar and AnimateDiff; DEFAULT NULL leaves every
 * existing row with NULL in them.
 */
package app.results.db;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddUploadUrlResponseColumns extends Migration {
    public AddUploadUrlResponseColumns() {
        super(15, 16);
    }

    @Override // Migration
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // CosplayResultsAiAvatar 테이블에 uploadUrlResponse 관련 컬럼 추가
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadUrlResponsecorrelation_id` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadUrlResponsecompleted_url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `CosplayResultsAiAvatar` ADD COLUMN `uploadUrlResponseupload_urls` TEXT DEFAULT NULL");
        
        // AnimateDiff 테이블에 uploadUrlResponse 관련 컬럼 추가
        database.execSQL("ALTER TABLE `AnimateDiff` ADD COLUMN `uploadUrlResponsecorrelation_id` TEXT DEFAULT NULL");
        // AnimateDiff must already exist at version 15; in this code the migrations covering 10 to
        // 13 and 13 to 14 create and rebuild it.
        database.execSQL("ALTER TABLE `AnimateDiff` ADD COLUMN `uploadUrlResponsecompleted_url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `AnimateDiff` ADD COLUMN `uploadUrlResponseupload_urls` TEXT DEFAULT NULL");
    }
}
