/*
 * Implements FlowCollector for any T; emit takes a value and its Continuation but always throws,
 * so no value passes through.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generations;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GenerationMapCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Per Java semantics, throw null yields a NullPointerException.
        throw null;
    }
}
