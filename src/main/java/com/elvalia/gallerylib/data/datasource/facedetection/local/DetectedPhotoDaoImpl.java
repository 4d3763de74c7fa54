/*
 * Implements the detected-photo DAO on Room by wrapping each operation in a Callable that
 * CoroutinesRoom.execute runs as a suspend call, resuming the given continuation with its result.
 * Inserts go through the insertion adapter inside an explicit transaction. The two path lookups
 * bind the path to a pooled RoomSQLiteQuery, read at most the first row through a cursor, and
 * close the cursor and release the query in a finally block. The database and adapter are set once
 * in the constructor and shared by all three methods.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DetectedPhotoDaoImpl implements DetectedPhotoDao {
    public final RoomDatabase database;

    public final DetectedPhotoInsertionAdapter insertionAdapter;

    public DetectedPhotoDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // The adapter is bound to the same database, so its insert joins the transaction opened in
        // insert.
        this.insertionAdapter = new DetectedPhotoInsertionAdapter(database);
        // The delete statement is created but never kept.
        new DeleteAllPhotosStatement(database);
    }

    @Override
    public Object insert(final FaceDetectionDaoItem photo, Continuation<? super Unit> continuation) {
        // The true flag marks this as a call made inside a transaction for Room's coroutine
        // dispatch.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                DetectedPhotoDaoImpl.this.database.beginTransaction();
                try {
                    DetectedPhotoDaoImpl.this.insertionAdapter.insert(photo);
                    DetectedPhotoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; if the adapter
                    // throws, the insert is rolled back.
                    DetectedPhotoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countByPath(String path, Continuation<? super Integer> continuation) {
        // COUNT(*) yields one row even when nothing matches, for example 0, so LIMIT 1 does not
        // cut the count.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) from detected_photos  where photo_path=? LIMIT 1", 1);
        // A null path binds SQL NULL, and photo_path=NULL is never true in SQL, so nothing
        // matches.
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(DetectedPhotoDaoImpl.this.database, query, false, null);
                try {
                    // Null is returned only when there is no row or the count column is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // Releasing in finally returns the query to Room's pool even when reading
                    // throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPath(String path, Continuation<? super FaceDetectionDaoItem> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from detected_photos where photo_path=? LIMIT 1", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<FaceDetectionDaoItem>() {
            @Override
            @Nullable
            public FaceDetectionDaoItem call() throws Exception {
                FaceDetectionDaoItem faceDetectionDaoItem = null;
                Cursor cursor = DBUtil.query(DetectedPhotoDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are resolved by column name and throw if a column is absent.
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
                    int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
                    int faceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "face_count");
                    int isFaceSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_face_small");
                    if (cursor.moveToFirst()) {
                        // A NULL photo_path yields a null path, and any non-zero is_face_small
                        // reads as true, for example 1 gives true and 0 gives false.
                        faceDetectionDaoItem = new FaceDetectionDaoItem(cursor.getInt(faceCountIndex), cursor.getLong(imageIdIndex), !cursor.isNull(pathIndex) ? cursor.getString(pathIndex) : null, cursor.getInt(isFaceSmallIndex) != 0);
                    }
                    return faceDetectionDaoItem;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
