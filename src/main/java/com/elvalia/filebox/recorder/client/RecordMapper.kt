/*
 * Converts records between the shared Record model and the MappedRecord row, copying every field
 * both ways so that toRecord(toMappedRecord(r)) gives back the same values.
 */
package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.Record

internal class RecordMapper {

    fun toMappedRecord(record: Record): MappedRecord {
        // Several fields change names across the boundary: originalFilePath goes to file_path,
        // fileTotalLength to file_size, lastReadDate to last_read_time and createdDate to the time
        // column.
        return MappedRecord(
            url = record.url,
            fileName = record.fileName,
            encodedFileName = record.encodedFileName,
            fileExtension = record.fileExtension,
            filePath = record.originalFilePath,
            fileSize = record.fileTotalLength,
            lastReadTime = record.lastReadDate,
            etag = record.etag,
            timestamp = record.createdDate
        )
    }

    fun toRecord(mappedRecord: MappedRecord): Record {
        return Record(
            url = mappedRecord.url,
            originalFilePath = mappedRecord.filePath,
            fileName = mappedRecord.fileName,
            encodedFileName = mappedRecord.encodedFileName,
            fileExtension = mappedRecord.fileExtension,
            fileTotalLength = mappedRecord.fileSize,
            lastReadDate = mappedRecord.lastReadTime,
            etag = mappedRecord.etag,
            createdDate = mappedRecord.timestamp
        )
    }
}
