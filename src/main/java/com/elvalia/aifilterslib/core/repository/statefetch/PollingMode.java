/*
 * Describes how status fetches poll: Apollo with HTTPS polling, Apollo only, or HTTPS only. The
 * nested subclasses are the permitted subtypes, since the sealed class names no permits clause and
 * they share its file. Each HTTPS variant carries an interval and a count, and equality compares
 * exactly those two values.
 */
package com.elvalia.aifilterslib.core.repository.statefetch;

import org.jetbrains.annotations.NotNull;

/**
 * Polling strategy for status fetch operations.
 */
public abstract sealed class PollingMode {

    /**
     * Apollo polling combined with HTTPS polling.
     *
     * @param httpsPollingInterval Interval between HTTPS polling attempts
     * @param httpsPollingCount Number of HTTPS polling attempts
     */
    public static final class ApolloAndHttps extends PollingMode {
        /**
         * Values are stored as given with no range check, so zero or negative numbers pass through
         * unchanged.
         */
        public final long httpsPollingInterval;
        public final int httpsPollingCount;

        public ApolloAndHttps(final long httpsPollingInterval, final int httpsPollingCount) {
            this.httpsPollingInterval = httpsPollingInterval;
            this.httpsPollingCount = httpsPollingCount;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // Only the same class counts, so an HttpsOnly with identical numbers is never equal to
            // an ApolloAndHttps.
            if (!(other instanceof ApolloAndHttps)) {
                return false;
            }

            final long otherInterval = ((ApolloAndHttps) other).httpsPollingInterval;
            if (httpsPollingInterval != otherInterval) {
                return false;
            }

            return httpsPollingCount == ((ApolloAndHttps) other).httpsPollingCount;
        }

        @Override
        public final int hashCode() {
            // For example, interval 1000 and count 3 give 1000 * 31 + 3 = 31003, because
            // Long.hashCode of a value below 2^32 is the value itself.
            int hash = Long.hashCode(httpsPollingInterval) * 31;
            return Integer.hashCode(httpsPollingCount) + hash;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ApolloAndHttps(httpsPollingInterval=" + httpsPollingInterval + ", httpsPollingCount=" + httpsPollingCount + ")";
        }
    }

    /**
     * Polling mode without HTTPS polling settings.
     */
    public static final class ApolloOnly extends PollingMode {
        /**
         * ApolloOnly keeps Object's identity equals and hashCode, so it matches only by reference;
         * sharing INSTANCE keeps such comparisons true.
         */
        @NotNull
        public static final ApolloOnly INSTANCE = new ApolloOnly();
    }

    /**
     * HTTPS polling only, with an interval of 0 and a single attempt.
     */
    public static final class HttpsOnly extends PollingMode {
        public final long httpsPollingInterval;
        public final int httpsPollingCount;

        /**
         * Because these values are fixed, every HttpsOnly equals every other, and each hashes to 0
         * * 31 + 1 = 1.
         */
        public HttpsOnly() {
            this.httpsPollingInterval = 0L;
            this.httpsPollingCount = 1;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof HttpsOnly)) {
                return false;
            }

            final long otherInterval = ((HttpsOnly) other).httpsPollingInterval;
            if (httpsPollingInterval != otherInterval) {
                return false;
            }

            return httpsPollingCount == ((HttpsOnly) other).httpsPollingCount;
        }

        @Override
        public final int hashCode() {
            int hash = Long.hashCode(httpsPollingInterval) * 31;
            return Integer.hashCode(httpsPollingCount) + hash;
        }

        @Override
        @NotNull
        public final String toString() {
            return "HttpsOnly(httpsPollingInterval=" + httpsPollingInterval + ", httpsPollingCount=" + httpsPollingCount + ")";
        }
    }

}
