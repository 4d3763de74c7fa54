package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.Record

/**
 * The record to fetch: its url, and the file path the body is written to.
 */
data class DownloadRequest(val record: Record)
