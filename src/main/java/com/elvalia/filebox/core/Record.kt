package com.elvalia.filebox.core

import java.util.Date

/**
 * createdDate, etag and fileTotalLength are var, so a copy shared elsewhere sees these changes.
 */
data class Record(
    val url: String,
    val originalFilePath: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    var createdDate: Long,
    val lastReadDate: Long,

    /**
     * a header representing the version of a given file.
     */
    var etag: String,
    var fileTotalLength: Long,
) {
    /**
     * Resets createdDate to the current time in epoch milliseconds, replacing the stored value.
     */
    fun updateCreatedDate() {
        createdDate = Date().time
    }
}
