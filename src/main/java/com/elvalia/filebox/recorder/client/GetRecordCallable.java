/*
 * Runs a prepared RoomSQLiteQuery against the DAO's database and turns the first result row into a
 * MappedRecord. RecordDaoImpl.getRecord builds the query with the url already bound and hands this
 * callable on for a SingleCreate; an absent row becomes an EmptyResultSetException, never a null
 * result.
 */
package com.elvalia.filebox.recorder.client;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class GetRecordCallable implements Callable {
    public final RecordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetRecordCallable(RecordDaoImpl recordDaoImpl, RoomSQLiteQuery query) {
        this.dao = recordDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
        try {
            // One int per column name is obtained up front and reused for each read below.
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int fileNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int encodedFileNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "encoded_file_name");
            int fileExtensionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
            int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int lastReadAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_read_at");
            int etagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "etag");
            int fileTotalLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "file_total_length");
            MappedRecord mappedRecord = null;
            // etag stays null unless the row's etag column holds a value.
            String etag = null;
            // Only the first row is read: extra matching rows are ignored, and with no rows
            // mappedRecord stays null.
            if (cursor.moveToFirst()) {
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String encodedFileName = cursor.isNull(encodedFileNameIndex) ? null : cursor.getString(encodedFileNameIndex);
                String fileExtension = cursor.isNull(fileExtensionIndex) ? null : cursor.getString(fileExtensionIndex);
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                // The long columns are read with getLong and no isNull check, unlike the String
                // columns.
                long createdAt = cursor.getLong(createdAtIndex);
                long lastReadAt = cursor.getLong(lastReadAtIndex);
                if (!cursor.isNull(etagIndex)) {
                    etag = cursor.getString(etagIndex);
                }
                mappedRecord = new MappedRecord(url, fileName, encodedFileName, fileExtension, filePath, createdAt, lastReadAt, etag, cursor.getLong(fileTotalLengthIndex));
            }
            // For example, a url with no record leaves mappedRecord null, so the callable throws
            // an EmptyResultSetException whose message ends with the text from query.getSql().
            if (mappedRecord != null) {
                return mappedRecord;
            }
            throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
        } finally {
            // Closed on every path, including the throw above.
            cursor.close();
        }
    }

    /**
     * The query is handed back through release() only when this callable is garbage-collected, so
     * the same bound query serves every call before that.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
