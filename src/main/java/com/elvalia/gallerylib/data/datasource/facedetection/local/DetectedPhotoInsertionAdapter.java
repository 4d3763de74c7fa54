/*
 * Maps one face-detection item onto Room's cached insert statement: createQuery supplies the SQL,
 * and bind fills its four placeholders from the item. Because the SQL uses INSERT OR REPLACE, a
 * row that conflicts with an existing one replaces it instead of failing.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DetectedPhotoInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `detected_photos` (`photo_path`,`image_id`,`face_count`,`is_face_small`) VALUES (?,?,?,?)";
    }

    protected DetectedPhotoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object value) {
        FaceDetectionDaoItem item = (FaceDetectionDaoItem) value;
        if (item.filePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.filePath);
        }
        statement.bindLong(2, item.imageId);
        statement.bindLong(3, item.faceCount);
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as non-zero
        // for true.
        statement.bindLong(4, item.isFaceSmall ? 1L : 0L);
    }
}
