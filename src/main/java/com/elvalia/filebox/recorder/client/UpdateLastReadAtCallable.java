/*
 * Sets last_read_at for one url using the DAO's shared update statement;
 * RecordDaoImpl.updateLastReadAt wraps it in a CompletableFromCallable, so the update runs once
 * per subscription.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateLastReadAtCallable implements Callable {
    public final RecordDaoImpl dao;
    public final long lastReadAt;
    public final String url;

    public UpdateLastReadAtCallable(RecordDaoImpl recordDaoImpl, long lastReadAt, String url) {
        this.dao = recordDaoImpl;
        this.lastReadAt = lastReadAt;
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RecordDaoImpl recordDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = recordDaoImpl.updateStatement;
        RoomDatabase roomDatabase = recordDaoImpl.database;
        SupportSQLiteStatement supportStatement = sharedSQLiteStatement.acquire();
        // Slot 1 takes the time and slot 2 the url, matching the placeholder order in
        // UpdateLastReadAtStatement's SQL.
        supportStatement.bindLong(1, this.lastReadAt);
        String url = this.url;
        if (url == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, url);
        }
        // Same nesting as the delete: the statement is always released, endTransaction always
        // follows beginTransaction, and setTransactionSuccessful is skipped if
        // executeUpdateDelete throws.
        try {
            roomDatabase.beginTransaction();
            try {
                supportStatement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportStatement);
        }
        return null;
    }
}
