/*
 * Holds the fixed SQL for deleting the record_entity rows whose url equals the single bound
 * argument; RecordDaoImpl keeps one instance that DeleteRecordCallable reuses.
 */
package com.elvalia.filebox.recorder.client;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordStatement extends SharedSQLiteStatement {
    public DeleteRecordStatement(RecordDatabase recordDatabase) {
        super(recordDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM record_entity WHERE url = ?";
    }
}
