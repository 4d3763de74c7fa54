package net.elvalia.analyticslib.eventbox.internal.interceptor;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.Event;

import org.jetbrains.annotations.NotNull;

/**
 * An interceptor in the event processing pipeline.
 *
 * Implementers of this interface can modify or enrich the event context.
 */
public interface EventInterceptor {

    /**
     * Intercepts the current event context.
     *
     * @param eventContext The current state of the event context.
     * @return The resulting {@link Event.EventContext}.
     */
    Object intercept(@NotNull Event.EventContext eventContext, @NotNull Continuation<? super Event.EventContext> continuation);
}
