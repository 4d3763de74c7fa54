/*
 * Suspending decision made per event; the Boolean arrives through the Continuation and tells the
 * caller whether to report that event.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.EventRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether an event should be reported.
 */
public interface AcceptancePolicy {
    Object isAccepted(@NotNull EventRequest event, @NotNull Continuation<? super Boolean> continuation);
}
