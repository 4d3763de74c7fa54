/*
 * Gives Room's EntityInsertionAdapter the SQL for writing a MappedRecord into record_entity and
 * binds the record's fields to its nine placeholders. RecordDaoImpl owns one instance, and
 * InsertRecordCallable passes it one record at a time through insert.
 */
package com.elvalia.filebox.recorder.client;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordInsertAdapter extends EntityInsertionAdapter {
    public RecordInsertAdapter(RecordDatabase recordDatabase) {
        super(recordDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique key be replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Slots are filled 1 to 9; each String field goes through bindNull when null and bindString
     * otherwise, while the other three fields go straight to bindLong with no null check.
     */
    @Override
    protected final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        // The cast throws ClassCastException for anything other than a MappedRecord.
        MappedRecord mappedRecord = (MappedRecord) obj;
        String url = mappedRecord.getUrl();
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }
        String fileName = mappedRecord.getFileName();
        if (fileName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fileName);
        }
        String encodedFileName = mappedRecord.getEncodedFileName();
        if (encodedFileName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, encodedFileName);
        }
        String fileExtension = mappedRecord.getFileExtension();
        if (fileExtension == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fileExtension);
        }
        String filePath = mappedRecord.getFilePath();
        if (filePath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, filePath);
        }
        statement.bindLong(6, mappedRecord.getFileSize());
        statement.bindLong(7, mappedRecord.getLastReadTime());
        String etag = mappedRecord.getEtag();
        if (etag == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, etag);
        }
        statement.bindLong(9, mappedRecord.getTimestamp());
    }
}
