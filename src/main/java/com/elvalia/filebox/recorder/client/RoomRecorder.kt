/*
 * Persists file records in a Room table through RecordDao, with RecordMapper converting between
 * Record and the MappedRecord row. Each operation returns a deferred Rx type subscribed on
 * Schedulers.io(), so no query runs until a caller subscribes. Reads and last-read updates count rows for
 * the url first, so an unknown url gives an empty Record or a no-op rather than an error.
 */
package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.Record
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import recorder.RecorderClient

internal class RoomRecorder(
    private val mapper: RecordMapper,
    roomRecorderDatabase: RecordDatabase
) : RecorderClient {

    private val dao: RecordDao = roomRecorderDatabase.recordDao()

    override fun read(url: String): Single<Record> {
        // Callers must treat a Record with an empty url and zero sizes and times as not found.
        return dao.countByUrl(url).flatMap { count ->
            if (count > 0) {
                dao.getRecord(url)
                    .map { mapper.toRecord(it) }
            } else {
                // No stored entry for this url: emit an empty record
                Single.just(Record("", "", "", "", "", 0L, 0L, "", 0L))
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun create(record: Record): Completable {
        return Single.just(record)
            .map { mapper.toMappedRecord(record) }
            .flatMapCompletable { dao.insert(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun readAll(): Single<List<Record>> {
        return dao.getAllRecords()
            .flatMap {
                Observable.fromIterable(it)
                    .map { mappedRecord -> mapper.toRecord(mappedRecord) }
                    .toList()
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updateLastReadTime(
        lastReadTime: Long,
        url: String
    ): Completable {
        // An unknown url completes without writing, so no read time is stored for a missing entry.
        return dao.countByUrl(url).flatMapCompletable { count ->
            if (count > 0) {
                dao.updateLastReadAt(lastReadTime, url)
            } else {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun delete(record: Record): Completable {
        return dao.delete(record.url).subscribeOn(Schedulers.io())
    }

    override fun deleteAll(records: List<Record>): Completable {
        return dao.insertAll(ArrayList(records.map { it.url })).subscribeOn(Schedulers.io())
    }
}
