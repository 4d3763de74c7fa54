/*
 * A Room shared statement that deletes every row of detected_photos; Room compiles the query from
 * createQuery and reuses the compiled statement.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPhotosStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM detected_photos";
    }

    protected DeleteAllPhotosStatement(RoomDatabase database) {
        super(database);
    }
}
