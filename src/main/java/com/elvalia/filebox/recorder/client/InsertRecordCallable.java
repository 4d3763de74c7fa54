/*
 * Writes one MappedRecord through the DAO's insert adapter when called; RecordDaoImpl.insert wraps
 * it in a CompletableFromCallable, so the write runs on each subscription.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertRecordCallable implements Callable {
    public final RecordDaoImpl dao;
    public final MappedRecord record;

    public InsertRecordCallable(RecordDaoImpl recordDaoImpl, MappedRecord mappedRecord) {
        this.dao = recordDaoImpl;
        this.record = mappedRecord;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RecordDaoImpl recordDaoImpl = this.dao;
        RoomDatabase roomDatabase = recordDaoImpl.database;
        roomDatabase.beginTransaction();
        // endTransaction sits in finally so it always follows beginTransaction even if insert
        // throws, while setTransactionSuccessful is reached only when insert returns normally.
        try {
            recordDaoImpl.insertAdapter.insert(this.record);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return null;
    }
}
