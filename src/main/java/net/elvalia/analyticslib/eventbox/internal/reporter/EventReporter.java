package net.elvalia.analyticslib.eventbox.internal.reporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.EventRequest;

import org.jetbrains.annotations.NotNull;

/**
 * The contract for a class that reports events.
 *
 * @see AcceptancePolicy
 */
public interface EventReporter {

    /**
     * Reports a single event.
     *
     * @param event The event to be reported.
     */
    Object reportEvent(@NotNull EventRequest event, @NotNull Continuation<? super Unit> continuation);
}
