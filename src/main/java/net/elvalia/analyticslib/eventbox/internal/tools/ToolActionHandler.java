/*
 * Suspending handler for one ToolAction that completes through the Continuation with Unit and
 * returns no result value.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Handles a tool action.
 */
public interface ToolActionHandler {
    Object onAction(@NotNull ToolAction action, @NotNull Continuation<? super Unit> continuation);
}
