/*
 * Implements FlowCollector for any T; emit never completes normally, so collection through it
 * stops at the first value.
 */
package com.elvalia.aifilterslib.operations.flux.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GenerateFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // The JVM turns throw null into a NullPointerException.
        throw null;
    }
}
