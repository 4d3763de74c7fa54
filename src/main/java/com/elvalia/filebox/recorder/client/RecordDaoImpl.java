/*
 * Implements RecordDao over a RecordDatabase by building deferred RxJava sources around the
 * callables in this package. Writes become CompletableFromCallable instances and reads become
 * SingleCreate instances from RxRoom.createSingle, so no SQL runs when these methods return; each callable
 * reaches back into this object for the database, the insert adapter or the two shared statements.
 */
package com.elvalia.filebox.recorder.client;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.TreeMap;

public final class RecordDaoImpl implements RecordDao {
    /**
     * All four are created once in the constructor against the same RecordDatabase and reused by
     * every callable this DAO makes.
     */
    public final RoomDatabase database;
    public final RecordInsertAdapter insertAdapter;
    public final DeleteRecordStatement deleteStatement;
    public final UpdateLastReadAtStatement updateStatement;

    public RecordDaoImpl(@NonNull RecordDatabase recordDatabase) {
        this.database = recordDatabase;
        this.insertAdapter = new RecordInsertAdapter(recordDatabase);
        this.deleteStatement = new DeleteRecordStatement(recordDatabase);
        this.updateStatement = new UpdateLastReadAtStatement(recordDatabase);
    }

    /**
     * Each subscription runs DeleteRecordCallable, which binds the url, null included, and removes
     * matching rows.
     */
    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final CompletableFromCallable delete(String url) {
        return new CompletableFromCallable(new DeleteRecordCallable(this, url));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final SingleCreate<Integer> countByUrl(String url) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The argument 1 matches the single placeholder; the url is bound here, at call time,
        // before any subscription.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM record_entity WHERE url = ?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        // The bound query goes to CountRecordsCallable, which turns its one row into an Integer.
        return (SingleCreate) RxRoom.createSingle(new CountRecordsCallable(this, query));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final SingleCreate<java.util.List<MappedRecord>> getAllRecords() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The 0 matches the query's lack of placeholders, so nothing is bound.
        return (SingleCreate) RxRoom.createSingle(new GetAllRecordsCallable(this, RoomSQLiteQuery.acquire("SELECT * from record_entity", 0)));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final SingleCreate<MappedRecord> getRecord(String url) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Bound the same way as countByUrl, but this query selects whole rows and
        // GetRecordCallable throws when none match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from record_entity WHERE url = ?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        return (SingleCreate) RxRoom.createSingle(new GetRecordCallable(this, query));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final CompletableFromCallable insertAll(ArrayList records) {
        // The list goes unchanged to DeleteByUrlsTask along with this DAO; its work happens only
        // when the Completable is subscribed.
        return new CompletableFromCallable(new DeleteByUrlsTask(this, records));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final CompletableFromCallable insert(MappedRecord mappedRecord) {
        // Each subscription writes the same MappedRecord again through InsertRecordCallable.
        return new CompletableFromCallable(new InsertRecordCallable(this, mappedRecord));
    }

    @Override // com.elvalia.filebox.recorder.client.RecordDao
    public final CompletableFromCallable updateLastReadAt(long lastReadAt, String url) {
        // The time and url pass through in the same order UpdateLastReadAtCallable binds them.
        return new CompletableFromCallable(new UpdateLastReadAtCallable(this, lastReadAt, url));
    }
}
