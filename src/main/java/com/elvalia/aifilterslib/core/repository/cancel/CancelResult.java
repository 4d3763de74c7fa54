/*
 * Models the outcome of a cancel call as an abstract base with one success case. That case is a
 * singleton, and its equality depends only on its type.
 */
package com.elvalia.aifilterslib.core.repository.cancel;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the result of a cancel operation.
 */
public abstract class CancelResult {

    /**
     * Cancel operation completed successfully.
     */
    public static final class CancelResultSuccess extends CancelResult {
        @NotNull
        public static final CancelResultSuccess INSTANCE = new CancelResultSuccess();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof CancelResultSuccess)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // The fixed hash agrees with equals, because every CancelResultSuccess equals every
            // other.
            return 133634319;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Success";
        }
    }


}
