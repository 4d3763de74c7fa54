/*
 * Gives a static entry point through a Companion singleton holding a delegate and an initialized
 * StateFlowImpl that starts at Boolean.FALSE. getStatusFlow forwards to the delegate, which must
 * be assigned first.
 */
package com.elvalia.appchecklib;

import static com.elvalia.appchecklib.AppCheck.Companion.INSTANCE;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

import org.jetbrains.annotations.NotNull;

public interface AppCheck {
    @NotNull
    Companion Companion = INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static AppCheckDelegate delegate;
        @NotNull
        public static final StateFlowImpl initialized = s1_2.a(Boolean.FALSE);

        @NotNull
        public static kotlinx.coroutines.flow.d_2 getStatusFlow() {
            AppCheckDelegate appCheckDelegate = delegate;
            // Until delegate is assigned, every call throws IllegalStateException rather than
            // returning an empty flow.
            if (appCheckDelegate == null) {
                throw new IllegalStateException("Did you forget to add AppCheck.initialize() in your Application onCreate().");
            }
            return appCheckDelegate.getStatusFlow();
        }
    }
}
