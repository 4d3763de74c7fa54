/*
 * Serves files by URL through one BehaviorSubject per URL. get() reuses a live subject, or
 * registers a new one and looks up a stored record for the URL. A stored record still within its
 * expiration time is served from disk; otherwise the file is downloaded. Each result is mapped and
 * pushed into the subject, so every caller for the same URL shares one pipeline and sees the
 * latest state first. Cached download results are written back to the recorder, and all
 * subscriptions sit in one CompositeDisposable that is recreated after disposal.
 */
package com.elvalia.filebox.core

import android.content.Context
import com.elvalia.filebox.core.sync.SyncController
import com.elvalia.filebox.core.sync.SyncControllerImpl
import com.elvalia.filebox.downloader.DownloadFileWriter
import com.elvalia.filebox.downloader.DownloadRequest
import com.elvalia.filebox.downloader.DownloadResult
import com.elvalia.filebox.downloader.FileDownloader
import com.elvalia.filebox.recorder.client.RoomRecorderProvider
import com.elvalia.filebox.recorder.client.TimestampHolder
import com.elvalia.filebox.downloader.DownloaderConfig
import com.elvalia.filebox.recorder.client.RecordMapper
import filestore.FileStore
import filestore.FileStoreFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.Dispatchers
import app.logging.ErrorReporter
import network.OkHttpDownloadClient
import okhttp3.OkHttpClient
import storage.CacheDirectoryProvider
import storage.ExternalFilesDirProvider
import storage.FolderProvider
import urlfile.UrlFileInfoParser
import java.io.File
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class FileBoxImpl(
    context: Context,
    fileBoxConfig: FileBoxConfig
) {

    val appContext: Context = context.applicationContext
    /**
     * Its timestamp (the expiration time in ms) decides how long a stored record stays usable in get().
     */
    val recorderClient = TimestampHolder(fileBoxConfig.expirationTime)
    /**
     * Splits a request URL into file name, encoded file name and extension, which get() uses to
     * place the destination file and to fill a new Record.
     */
    val clock = UrlFileInfoParser()
    /**
     * Lazy, so the recorder instance is fetched on the first get() that reaches the record lookup,
     * not at construction.
     */
    val recorderProvider =
        lazy { RoomRecorderProvider.getInstance(appContext) }
    val downloader = run {
        val timeUnit = TimeUnit.SECONDS
        // Both connect and read timeouts come to 60 000 ms, because TimeUnit.SECONDS.toMillis(60)
        // is 60 000.
        val downloaderConfig = DownloaderConfig(timeUnit.toMillis(60L), timeUnit.toMillis(60L))
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(downloaderConfig.connectTimeoutInMillis, TimeUnit.MILLISECONDS)
            .readTimeout(downloaderConfig.readTimeoutInMillis, TimeUnit.MILLISECONDS)
            .build()
        FileDownloader(OkHttpDownloadClient(okHttpClient), DownloadFileWriter())
    }

    /**
     * Store whose resolved file becomes the destination path of newly built records.
     */
    val fileStorage = FileStoreFactory.create(appContext, fileBoxConfig.fileStorageType)
    val temporaryStorage = run {
        // Fixed to CACHE, so the when below always picks CacheDirectoryProvider.
        val directoryType = DirectoryType.CACHE
        val folderProvider: FolderProvider = when (directoryType) {
            DirectoryType.EXTERNAL -> ExternalFilesDirProvider(appContext)
            DirectoryType.CACHE -> CacheDirectoryProvider(appContext)
        }
        FileStore(folderProvider, "temporary")
    }
    /**
     * On first access, creates SyncController.InstanceHolder.instance if none exists, then returns that shared
     * instance, so every FileBoxImpl uses the same controller.
     */
    val syncControllerProvider = lazy<SyncController> {
        if (SyncController.InstanceHolder.instance == null) {
            SyncController.InstanceHolder.instance = SyncControllerImpl(appContext)
        }
        SyncController.InstanceHolder.instance!!
    }

    internal val recordMapper = RecordMapper()
    /**
     * Each subject keeps its latest result, so a late subscriber immediately gets the current
     * state. An entry is removed when a later request finds it holding a Failure, or when its
     * pipeline ends with a stream error.
     */
    val cacheItems =
        hashMapOf<String, BehaviorSubject<FileBoxResult>>()

    /**
     * A var because get() swaps in a new container once this one is disposed; a disposed
     * CompositeDisposable would dispose anything added to it afterwards.
     */
    var disposables = CompositeDisposable()

    fun get(fileBoxRequest: FileBoxRequest): Flow<FileBoxResult> {
        // Lookup and creation run under the instance lock, so two callers for the same URL cannot
        // both register subjects and start two pipelines.
        return synchronized(this) {
            if (!syncControllerProvider.value.isActive) {
                syncControllerProvider.value.cancel()
            }

            if (disposables.isDisposed) {
                disposables = CompositeDisposable()
            }

            // An empty URL gets a one-shot Failure with an all-empty Record and is never added to
            // cacheItems.
            if (fileBoxRequest.url.isEmpty()) {
                return@synchronized Flowable.just<FileBoxResult>(
                    FileBoxResult.Failure(
                        Record("", "", "", "", "", 0L, 0L, "", 0L),
                        IllegalArgumentException("Can not handle empty url")
                    )
                )
            }

            val cacheItem = cacheItems[fileBoxRequest.url]

            if (cacheItem != null) {
                val fileBoxResult = cacheItem.value

                // Only a Failure is dropped. Its subject is completed so current subscribers
                // finish, and the URL falls through to a fresh attempt. Pending, Success,
                // Cancelled and a subject that has not emitted yet (null value) are shared as they
                // are.
                when (fileBoxResult) {
                    is FileBoxResult.Failure -> {
                        cacheItems[fileBoxRequest.url]?.onComplete()
                        cacheItems.remove(fileBoxRequest.url)
                    }

                    is FileBoxResult.Pending -> {
                        return@synchronized getCachedFlowable(fileBoxRequest)
                    }

                    is FileBoxResult.Success -> {
                        return@synchronized getCachedFlowable(fileBoxRequest)
                    }

                    is FileBoxResult.Cancelled -> {
                        return@synchronized getCachedFlowable(fileBoxRequest)
                    }

                    null -> {
                        return@synchronized getCachedFlowable(fileBoxRequest)
                    }
                }
            }

            // Registered before any asynchronous work starts, so concurrent calls for this URL
            // find it and share it.
            val subject = BehaviorSubject.create<FileBoxResult>()
            cacheItems[fileBoxRequest.url] = subject

            // The parsed URL gives the destination file in fileStorage, used when no stored record
            // exists.
            val resolvedUrlData = clock.parseUrl(fileBoxRequest.url)
            val destinationFile = fileStorage.resolveFile(resolvedUrlData)

            disposables.add(
                recorderProvider.value
                    .read(fileBoxRequest.url)
                    .flatMapPublisher { record ->
                        // A record is usable while it has not expired and its file still exists
                        val isRecordValid = if (record.url.isNotEmpty()) {
                            /**
                             * Expiry is createdDate plus the expiration in whole seconds. For
                             * example, 86 400 000 ms adds 86 400 seconds, so a record created at
                             * noon stays valid until noon the next day.
                             */
                            val expirationCalendar = Calendar.getInstance()
                            expirationCalendar.timeInMillis = record.createdDate
                            expirationCalendar.add(
                                Calendar.SECOND,
                                (recorderClient.timestamp / 1000L).toInt()
                            )
                            val expirationDate = expirationCalendar.time
                            /**
                             * Valid only when now is not after the expiry (an equal time still
                             * counts) and the file at originalFilePath is still on disk.
                             */
                            !Calendar.getInstance().time.after(expirationDate) &&
                                File(record.originalFilePath).exists()
                        } else {
                            // A record with an empty url is treated as no stored record for this
                            // request.
                            false
                        }

                        if (isRecordValid) {
                            // A valid record skips the network: its last-read date is updated
                            // first, and a Cached result is emitted only after that completes.
                            recorderProvider.value
                                .updateLastReadTime(Date().time, fileBoxRequest.url)
                                .andThen(
                                    Flowable.just<DownloadResult>(
                                        DownloadResult.Cached(
                                            record = record,
                                            etag = record.etag
                                        )
                                    )
                                )
                        } else {
                            // An expired record is passed to the downloader unchanged, etag
                            // included. Without one, a new Record is built from the parsed URL,
                            // with both dates set to now, an empty etag and 0 as the last field.
                            val portableRecord = if (record.url.isEmpty()) Record(
                                fileBoxRequest.url,
                                destinationFile.absolutePath,
                                resolvedUrlData.fileName,
                                resolvedUrlData.encodedFileName,
                                resolvedUrlData.fileExtension.extensionText,
                                Date().time,
                                Date().time,
                                "",
                                0L
                            ) else record

                            downloader
                                .download(DownloadRequest(portableRecord))
                                .doAfterNext {
                                    // Runs after each result has gone downstream; only Cached
                                    // results lead to a new record.
                                    createNewRecordOnComplete(it)
                                }
                        }
                    }
                    .map { downloadResult ->
                        when (downloadResult) {
                            is DownloadResult.Cancelled -> FileBoxResult.Cancelled(
                                record = downloadResult.record()
                            )
                            is DownloadResult.Cached -> FileBoxResult.Success(
                                record = downloadResult.record()
                            )
                            is DownloadResult.Downloading -> FileBoxResult.Pending(
                                record = downloadResult.record()
                            )
                            is DownloadResult.Failed -> FileBoxResult.Failure(
                                record = downloadResult.record(),
                                throwable = downloadResult.throwable
                            )
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {
                            // Every mapped result, Failure included, goes into the shared subject,
                            // so all subscribers for this URL see it.
                            subject.onNext(it)

                            // UnknownHostException failures still reach subscribers but are not
                            // reported.
                            if (it is FileBoxResult.Failure && it.throwable !is UnknownHostException) {
                                ErrorReporter.reportError(it.throwable)
                            }
                        },
                        {
                            // A stream error is reported unless it is an UnknownHostException. The
                            // subject is then dropped from cacheItems and completed, so a later
                            // get() for this URL starts a fresh attempt.
                            if (it !is UnknownHostException) {
                                ErrorReporter.reportError(it)
                            }
                            synchronized(this@FileBoxImpl) {
                                if (cacheItems[fileBoxRequest.url] === subject) {
                                    cacheItems.remove(fileBoxRequest.url)
                                }
                            }
                            subject.onComplete()
                        }
                    )
            )
            // Returns the subject registered above, as a Flowable.
            return@synchronized getCachedFlowable(fileBoxRequest)
        }.asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * Stores the record of a Cached result in the recorder and ignores other result types. The
     * write is tracked in disposables like the main pipeline.
     */
    private fun createNewRecordOnComplete(downloadResult: DownloadResult) {
        if (downloadResult is DownloadResult.Cached) {
            disposables.add(
                recorderProvider.value
                    .create(downloadResult.record())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {},
                        {
                            if (it !is UnknownHostException) {
                                ErrorReporter.reportError(it)
                            }
                        }
                    )
            )
        }
    }

    /**
     * Wraps the URL's subject as a Flowable that keeps only the latest value for a slow consumer.
     * With no subject for the URL, it returns a single Failure carrying an empty Record.
     */
    fun getCachedFlowable(fileBoxRequest: FileBoxRequest): Flowable<FileBoxResult> {
        return if (cacheItems[fileBoxRequest.url] == null) Flowable.just<FileBoxResult>(
            FileBoxResult.Failure(
                Record("", "", "", "", "", 0L, 0L, "", 0L),
                IllegalArgumentException("Can not handle empty url")
            )
        ) else cacheItems[fileBoxRequest.url]!!.toFlowable(
            BackpressureStrategy.LATEST
        )
    }
}
