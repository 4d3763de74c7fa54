/*
 * Suspending Boolean check; when the call suspends, the Continuation receives the result.
 */
package net.elvalia.analyticslib.eventbox;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * A condition that is checked asynchronously and yields a Boolean.
 */
public interface Condition {
    Object check(@NotNull Continuation<? super Boolean> continuation);
}
