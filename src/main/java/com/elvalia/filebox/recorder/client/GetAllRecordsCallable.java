/*
 * Reads every row the given query returns and maps each one to a MappedRecord in row order.
 * RecordDaoImpl.getAllRecords pairs it with a select of the whole table; unlike GetRecordCallable,
 * an empty result yields an empty list rather than an exception.
 */
package com.elvalia.filebox.recorder.client;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GetAllRecordsCallable implements Callable {
    public final RecordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetAllRecordsCallable(RecordDaoImpl recordDaoImpl, RoomSQLiteQuery query) {
        this.dao = recordDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
        try {
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int fileNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int encodedFileNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "encoded_file_name");
            int fileExtensionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
            int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int lastReadAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_read_at");
            int etagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "etag");
            int fileTotalLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_total_length");
            // Presized to the row count, e.g. 3 rows gives capacity 3, and an empty table gives an
            // empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
            // the loop ends once it returns false.
            while (cursor.moveToNext()) {
                // NULL String columns become null fields and the three long columns are read
                // directly with getLong, in the same argument order GetRecordCallable uses.
                arrayList.add(new MappedRecord(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex), cursor.isNull(encodedFileNameIndex) ? null : cursor.getString(encodedFileNameIndex), cursor.isNull(fileExtensionIndex) ? null : cursor.getString(fileExtensionIndex), cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex), cursor.getLong(createdAtIndex), cursor.getLong(lastReadAtIndex), cursor.isNull(etagIndex) ? null : cursor.getString(etagIndex), cursor.getLong(fileTotalLengthIndex)));
            }
            return arrayList;
        } finally {
            // Closed even if reading a row throws.
            cursor.close();
        }
    }

    /**
     * As in GetRecordCallable, release() runs only when this callable is garbage-collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
