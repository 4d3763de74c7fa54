package net.elvalia.analyticslib.eventbox.internal.interceptor;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.EventRequest;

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
     * @return The resulting {@link EventRequest.EventContext}.
     */
    Object intercept(@NotNull EventRequest.EventContext eventContext, @NotNull Continuation<? super EventRequest.EventContext> continuation);
}
