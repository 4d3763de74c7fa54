/*
 * Implements FlowCollector for any T; emit takes a value and a Continuation but always throws
 * instead of returning.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generations;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CosplayGenerationsFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Per Java semantics, throw null raises a NullPointerException.
        throw null;
    }
}
