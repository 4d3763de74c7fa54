package com.elvalia.filebox.downloader

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import network.OkHttpDownloadClient

/**
 * Downloads a record's url into its file: Downloading first, then Cached with the record updated
 * (size, etag, created now), or Failed, or Cancelled when the subscriber leaves mid-way.
 */
class FileDownloader(
    private val client: OkHttpDownloadClient,
    private val writer: DownloadFileWriter
) {
    fun download(request: DownloadRequest): Flowable<DownloadResult> = Flowable.create({ emitter ->
        val record = request.record
        emitter.onNext(DownloadResult.Downloading(record))
        try {
            client.get(record.url).use { response ->
                val written = writer.write(response.body!!.byteStream(), java.io.File(record.originalFilePath)) {
                    emitter.isCancelled
                }
                if (written < 0) {
                    emitter.onNext(DownloadResult.Cancelled(record))
                } else {
                    record.etag = response.header("ETag").orEmpty()
                    record.fileTotalLength = written
                    record.updateCreatedDate()
                    emitter.onNext(DownloadResult.Cached(record, record.etag))
                }
            }
        } catch (e: Exception) {
            emitter.onNext(DownloadResult.Failed(record, e))
        }
        emitter.onComplete()
    }, BackpressureStrategy.BUFFER)
}
