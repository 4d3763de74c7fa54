package recorder

import com.elvalia.filebox.core.Record
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Stores one Record per url. read gives a Record with an empty url when none is stored.
 */
interface RecorderClient {
    fun read(url: String): Single<Record>
    fun create(record: Record): Completable
    fun readAll(): Single<List<Record>>
    fun updateLastReadTime(lastReadTime: Long, url: String): Completable
    fun delete(record: Record): Completable
    fun deleteAll(records: List<Record>): Completable
}
