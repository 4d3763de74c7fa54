/*
 * Each step carries the record it concerns, read through record(). Cached also carries the etag
 * taken from the response, and Failed carries the throwable that ended the download.
 */
package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.Record

/**
 * One step of a download. Cached means the file is complete on disk.
 */
sealed class DownloadResult {
    abstract fun record(): Record

    class Downloading(private val record: Record) : DownloadResult() {
        override fun record() = record
    }

    class Cached(private val record: Record, val etag: String) : DownloadResult() {
        override fun record() = record
    }

    class Failed(private val record: Record, val throwable: Throwable) : DownloadResult() {
        override fun record() = record
    }

    class Cancelled(private val record: Record) : DownloadResult() {
        override fun record() = record
    }
}
