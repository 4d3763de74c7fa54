/*
 * Gives Room's EntityInsertionAdapter the SQL for writing a MappedRecord into record_entity and
 * binds the record's fields to its nine placeholders. RecordDaoImpl owns one instance, and
 * InsertRecordCallable passes it one record at a time through e.
 */
package com.elvalia.filebox.recorder.client;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import l4.f_2;

public final class RecordInsertAdapter extends EntityInsertionAdapter {
    public RecordInsertAdapter(RecordDatabase recordDatabase) {
        super(recordDatabase);
    }

    @Override
    @NonNull
    public final String b() {
        // INSERT OR REPLACE makes a row that conflicts on a unique key be replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Slots are filled 1 to 9; each String field goes through X0 when null and y0 otherwise, while
     * the other three fields go straight to H0 with no null check.
     */
    @Override
    public final void d(@NonNull f_2 statement, @NonNull Object obj) {
        // The cast throws ClassCastException for anything other than a MappedRecord.
        MappedRecord mappedRecord = (MappedRecord) obj;
        String url = mappedRecord.url;
        if (url == null) {
            statement.X0(1);
        } else {
            statement.y0(1, url);
        }
        String fileName = mappedRecord.fileName;
        if (fileName == null) {
            statement.X0(2);
        } else {
            statement.y0(2, fileName);
        }
        String encodedFileName = mappedRecord.encodedFileName;
        if (encodedFileName == null) {
            statement.X0(3);
        } else {
            statement.y0(3, encodedFileName);
        }
        String fileExtension = mappedRecord.fileExtension;
        if (fileExtension == null) {
            statement.X0(4);
        } else {
            statement.y0(4, fileExtension);
        }
        String filePath = mappedRecord.filePath;
        if (filePath == null) {
            statement.X0(5);
        } else {
            statement.y0(5, filePath);
        }
        statement.H0(6, mappedRecord.fileSize);
        statement.H0(7, mappedRecord.lastReadTime);
        String etag = mappedRecord.etag;
        if (etag == null) {
            statement.X0(8);
        } else {
            statement.y0(8, etag);
        }
        statement.H0(9, mappedRecord.timestamp);
    }
}
