/*
 * Defines the Room row for the record_entity table, holding one stored file per url, with each
 * property mapped to a named column.
 */
package com.elvalia.filebox.recorder.client

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "record_entity")
internal class MappedRecord(

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "url")
    val url: String,

    @NonNull
    @ColumnInfo(name = "file_name")
    val fileName: String,

    @NonNull
    @ColumnInfo(name = "encoded_file_name")
    val encodedFileName: String,

    @NonNull
    @ColumnInfo(name = "file_extension")
    val fileExtension: String,

    @NonNull
    @ColumnInfo(name = "file_path")
    val filePath: String,

    @NonNull
    @ColumnInfo(name = "file_size")
    val fileSize: Long,

    @NonNull
    @ColumnInfo(name = "last_read_time")
    val lastReadTime: Long,

    @NonNull
    @ColumnInfo(name = "etag")
    val etag: String,

    @NonNull
    @ColumnInfo(name = "time")
    val timestamp: Long
)
