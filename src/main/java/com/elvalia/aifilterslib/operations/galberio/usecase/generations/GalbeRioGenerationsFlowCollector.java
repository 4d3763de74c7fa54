/*
 * Implements FlowCollector for any T; emit accepts a value with its Continuation but never
 * returns, so collecting through it always fails.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.generations;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GalbeRioGenerationsFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Throwing null makes the JVM raise a NullPointerException.
        throw null;
    }
}
