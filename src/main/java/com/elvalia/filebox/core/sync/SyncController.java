/*
 * Declares start, cancel and isActive, plus one static SyncControllerImpl slot shared by all code.
 */
package com.elvalia.filebox.core.sync;

public interface SyncController {
    void cancel();

    boolean isActive();

    void start();

    final class InstanceHolder {
        /**
         * Null until assigned; public and non-final, so any code may replace it.
         */
        public static SyncControllerImpl instance;
    }
}
