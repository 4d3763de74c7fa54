/*
 * Suspending decision made per event; the Boolean arrives through the Continuation and tells the
 * caller whether to report that event.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether an event should be reported.
 */
public interface AcceptancePolicy {
    Object shouldReport(@NotNull Event event, @NotNull Continuation<? super Boolean> continuation);
}
