package com.elvalia.aifilterslib.core.repository.statefetch;

/**
 * Represents the current state of a status fetch operation.
 */
public abstract class FetchState {

    // The timestamp is accepted but not stored.
    public FetchState(final long timestamp) {

    }

    /**
     * A fetch operation is currently in progress.
     */
    public static final class Fetching extends FetchState {
        /**
         * The timestamp goes only to the FetchState constructor, which keeps nothing, so two
         * Fetching objects cannot be told apart by time.
         */
        public Fetching(final long timestamp) {
            super(timestamp);
        }
    }

    /**
     * A fetch operation has been completed.
     */
    public static final class Fetched extends FetchState {
        /**
         * As with Fetching, the timestamp passed here is not kept anywhere.
         */
        public Fetched(final long timestamp) {
            super(timestamp);
        }
    }


}
