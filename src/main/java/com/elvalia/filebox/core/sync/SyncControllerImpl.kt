/*
 * Clears stored records and files in two phases that run at the same time on the IO scheduler. The
 * first phase reads every record plus the file lists of the external and cache stores, then
 * deletes all of those records and files. The second phase deletes each record older than 30 days
 * along with its file. Each phase sets its flag when it ends, whether it succeeds or fails.
 * isActive reports true only after both flags are set. Both subscriptions live in one
 * CompositeDisposable, which cancel disposes.
 */
package com.elvalia.filebox.core.sync

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.Record
import com.elvalia.filebox.recorder.client.RoomRecorderProvider
import filestore.FileListSource
import filestore.FileStore
import filestore.FileStoreFactory
import recorder.RecorderClient
import syncdata.SyncResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

class SyncControllerImpl(appContext: Context) : SyncController {

    // flag that first phase is done, no matter it is success or error.
    @Volatile
    var firstPhaseDone: Boolean = false

    // flag that second phase is done, no matter it is success or error.
    @Volatile
    var secondPhaseDone: Boolean = false

    /**
     * The recorder and both stores are built only when start first reads their values, not when
     * this class is created.
     */
    private val recorder: Lazy<RecorderClient> = lazy {
        RoomRecorderProvider.getInstance(appContext)
    }

    private val cacheFileController: Lazy<FileStore> = lazy {
        FileStoreFactory.create(appContext, DirectoryType.CACHE)
    }

    private val externalFileController: Lazy<FileStore> = lazy {
        FileStoreFactory.create(appContext, DirectoryType.EXTERNAL)
    }

    // disposable for keeping active tasks
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Active if these status true:
     *   1. firstPhaseDone
     *   2. secondPhaseDone
     */
    override fun isActive(): Boolean = firstPhaseDone && secondPhaseDone

    /**
     * STEP:
     *  1- get all records, external files and cache files
     *    -1 delete the resolved records
     *    -2 delete the resolved external files
     *    -3 delete the resolved cache files
     *  2- get all records
     *    -1 delete records older than 30 days together with their files
     */
    override fun start() {
        // Any running phases are disposed before the flags are checked, so a call made after both
        // phases have finished returns with nothing running.
        cancel()

        // if both phases are already done then do not start again.
        if (isActive()) {
            return
        }

        // A disposed CompositeDisposable disposes anything added to it right away, so a new one is
        // needed after cancel.
        disposables = CompositeDisposable()

        // The flags are reset so isActive stays false until both new subscriptions have ended.
        firstPhaseDone = false
        secondPhaseDone = false

        if (disposables.isDisposed) {
            return
        }

        // step 1: records, external files, cache files
        disposables += Single.zip(
            recorder.value.readAll(),
            Single.create(FileListSource(externalFileController.value)),
            Single.create(FileListSource(cacheFileController.value)),
            Function3<List<Record>, List<File>, List<File>, SyncResult> { records, externalFiles, cacheFiles ->
                SyncResult(
                    records,
                    externalFiles,
                    cacheFiles
                )
            }
        )
            .flatMapCompletable { result ->
                val deleteRecordCompletable = recorder.value.deleteAll(result.records)

                val externalFiles = result.externalFiles
                val deleteExternalCompletable = Completable.create { emitter ->
                    externalFiles.forEach { it.delete() }
                    emitter.onComplete()
                }
                    .subscribeOn(Schedulers.io())

                val cacheFiles = result.cacheFiles
                val deleteCacheCompletable = Completable.create { emitter ->
                    cacheFiles.forEach { it.delete() }
                    emitter.onComplete()
                }
                    .subscribeOn(Schedulers.io())

                // andThen runs the steps in order, so files are deleted only after deleteRecords
                // completes, and an error there skips both file deletions.
                deleteRecordCompletable
                    .andThen(deleteExternalCompletable)
                    .andThen(deleteCacheCompletable)
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // The flag is set on both success and error, so a failed pass does not leave
                    // isActive false forever.
                    firstPhaseDone = true
                },
                {
                    firstPhaseDone = true
                }
            )

        // step 2: delete records older than 30 days with their files
        val currentTimeInMillis = Date().time

        // The time is taken once before subscribing, and the test is strictly greater than
        // 2,592,000,000 ms. A record created 31 days earlier is 2,678,400,000 ms old and is
        // removed, while one exactly 30 days old is kept.
        disposables += recorder.value.readAll()
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .filter { currentTimeInMillis - it.createdDate > TimeUnit.DAYS.toMillis(30L) }
            .flatMapCompletable { record ->
                val deleteRecordCompletable =
                    recorder.value.delete(record)

                // The result of File.delete is ignored, so a file that is already gone still lets
                // the chain complete.
                val externalFile = File(record.originalFilePath)
                val deleteExternalCompletable =
                    Completable.create { emitter ->
                        externalFile.delete()
                        emitter.onComplete()
                    }
                        .subscribeOn(Schedulers.io())

                val cacheFile = File(record.originalFilePath)
                val deleteCacheCompletable =
                    Completable.create { emitter ->
                        cacheFile.delete()
                        emitter.onComplete()
                    }
                        .subscribeOn(Schedulers.io())

                // flatMapCompletable handles the records concurrently, and the first error from
                // any record ends the whole phase.
                deleteRecordCompletable
                    .andThen(deleteExternalCompletable)
                    .andThen(deleteCacheCompletable)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // The flag is set on both outcomes, like the first phase.
                    secondPhaseDone = true
                },
                {
                    secondPhaseDone = true
                }
            )
    }

    /**
     * If this runs mid-pass, the subscriptions are disposed before their callbacks fire, so the
     * flags stay false and the next start runs both phases again.
     */
    override fun cancel() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
