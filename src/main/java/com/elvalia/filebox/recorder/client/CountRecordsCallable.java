/*
 * Reads one integer from column 0 of the first result row, as produced by the COUNT(*) query that
 * RecordDaoImpl.countByUrl binds to one url.
 */
package com.elvalia.filebox.recorder.client;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class CountRecordsCallable implements Callable {
    public final RecordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountRecordsCallable(RecordDaoImpl recordDaoImpl, RoomSQLiteQuery query) {
        this.dao = recordDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
        try {
            Integer count = null;
            // A COUNT(*) without GROUP BY always yields one row, so for a url with no records this
            // returns 0 rather than throwing.
            if (cursor.moveToFirst()) {
                count = (cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            // The exception is reached only when there is no first row or column 0 is NULL.
            if (count != null) {
                return count;
            }
            throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
