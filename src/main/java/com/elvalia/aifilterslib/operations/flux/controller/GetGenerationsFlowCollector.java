/*
 * Implements FlowCollector for any T whose emit ends every call by throwing rather than by
 * returning.
 */
package com.elvalia.aifilterslib.operations.flux.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GetGenerationsFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Throwing null raises a NullPointerException on each call.
        throw null;
    }
}
