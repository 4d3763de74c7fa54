/*
 * Implements FlowCollector for any T whose emit always throws instead of forwarding or returning a
 * value.
 */
package com.elvalia.aifilterslib.operations.flux.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CheckUserTokenFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // A null throw operand surfaces as a NullPointerException.
        throw null;
    }
}
