/*
 * Wraps one long timestamp in an immutable holder set at construction.
 */
package com.elvalia.filebox.recorder.client;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
