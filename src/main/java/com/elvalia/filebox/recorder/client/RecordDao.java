/*
 * Declares the record_entity operations keyed by url: writes return CompletableFromCallable and
 * reads return SingleCreate, so nothing runs until a caller subscribes.
 */
package com.elvalia.filebox.recorder.client;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface RecordDao {
    @NotNull
    CompletableFromCallable delete(@NotNull String url);

    @NotNull
    SingleCreate<Integer> countByUrl(@NotNull String url);

    @NotNull
    SingleCreate<java.util.List<MappedRecord>> getAllRecords();

    @NotNull
    SingleCreate<MappedRecord> getRecord(@NotNull String url);

    @NotNull
    CompletableFromCallable insert(@NotNull MappedRecord mappedRecord);

    @NotNull
    CompletableFromCallable insertAll(@NotNull ArrayList records);

    /**
     * The time comes before the url, the same order the update SQL binds them.
     */
    @NotNull
    CompletableFromCallable updateLastReadAt(long lastReadAt, @NotNull String url);
}
