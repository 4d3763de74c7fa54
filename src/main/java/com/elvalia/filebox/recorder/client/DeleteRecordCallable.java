/*
 * Deletes the record_entity rows for one url using the DAO's shared delete statement;
 * RecordDaoImpl.delete wraps it in a CompletableFromCallable, so the delete runs each time that is
 * subscribed.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteRecordCallable implements Callable {
    public final RecordDaoImpl dao;
    public final String url;

    public DeleteRecordCallable(RecordDaoImpl recordDaoImpl, String url) {
        this.dao = recordDaoImpl;
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RecordDaoImpl recordDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = recordDaoImpl.deleteStatement;
        RoomDatabase roomDatabase = recordDaoImpl.database;
        SupportSQLiteStatement supportStatement = sharedSQLiteStatement.acquire();
        String url = this.url;
        // A null url takes bindNull instead of bindString, so slot 1 is filled on both paths
        // before executeUpdateDelete runs.
        if (url == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, url);
        }
        // The outer finally releases the statement back to sharedSQLiteStatement even when
        // beginTransaction, executeUpdateDelete or endTransaction throws; the inner one makes
        // endTransaction follow beginTransaction on every path, while setTransactionSuccessful
        // runs only after executeUpdateDelete returns.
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
