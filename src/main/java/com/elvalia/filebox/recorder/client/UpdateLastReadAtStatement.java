/*
 * Holds the fixed SQL that sets last_read_at on rows matching a url; slot 1 is the new time and
 * slot 2 the url, the order UpdateLastReadAtCallable binds them in.
 */
package com.elvalia.filebox.recorder.client;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLastReadAtStatement extends SharedSQLiteStatement {
    public UpdateLastReadAtStatement(RecordDatabase recordDatabase) {
        super(recordDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE record_entity SET last_read_at=? WHERE url = ?";
    }
}
