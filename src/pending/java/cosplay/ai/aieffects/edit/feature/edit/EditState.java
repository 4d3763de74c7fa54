/*
 * Models the states of an edit screen as a class hierarchy: Loading carries a progress value and
 * two flags, Ready and Idle carry no data, and ProcessingState groups Failure, Cancelled and
 * Success under one type. Only Loading defines value equality. Every other state compares by
 * identity, so callers should match those states by type rather than with equals.
 */
package cosplay.ai.aieffects.edit.feature.edit;

import androidx.compose.foundation.x_2;

import org.jetbrains.annotations.NotNull;

public abstract class EditState {
    public static final class Loading extends EditState {
        public final int progress;
        public final boolean showCancel;
        public final boolean isUserPro;

        /**
         * Stores the three values exactly as given, with no range check, so progress may be any
         * int, including negative values.
         */
        public Loading(int progress, boolean showCancel, boolean isUserPro) {
            this.progress = progress;
            this.showCancel = showCancel;
            this.isUserPro = isUserPro;
        }

        /**
         * Built only from the same three fields that equals compares, so two Loading values that
         * are equal give the same hash.
         */
        @Override
        public final int hashCode() {
            return x_2.a(this.showCancel, Integer.hashCode(this.progress) * 31, 31) + Boolean.hashCode(this.isUserPro);
        }

        @Override
        @NotNull
        public final String toString() {
            return androidx.appcompat.app.h_2.a(new StringBuilder("Loading(progress=").append(this.progress)
                    .append(", showCancel=").append(this.showCancel).append(", isUserPro="), this.isUserPro, ")");
        }

        /**
         * Two Loading values are equal only when all three fields match. For example, (40, true,
         * false) equals another (40, true, false) but not (40, true, true).
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            if (this.progress != other.progress) {
                return false;
            }
            if (this.showCancel != other.showCancel) {
                return false;
            }
            return this.isUserPro == other.isUserPro;
        }

    }

    /**
     * Has no data and keeps Object's equals, so each instance equals only itself.
     */
    public static final class Ready extends EditState {
    }

    public static final class Idle extends EditState {
    }


    /**
     * Abstract parent of the three outcome states, so one instanceof ProcessingState test covers
     * Failure, Cancelled and Success before they are told apart.
     */
    public abstract static class ProcessingState extends EditState {

        public static final class Failure extends ProcessingState {
        }

        public static final class Cancelled extends ProcessingState {
        }

        public static final class Success extends ProcessingState {
        }

    }


}
