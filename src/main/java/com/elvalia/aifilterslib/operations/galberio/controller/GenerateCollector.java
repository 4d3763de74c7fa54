/*
 * Implements FlowCollector for any T whose emit never completes normally, so the first emitted
 * value aborts collection.
 */
package com.elvalia.aifilterslib.operations.galberio.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GenerateCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // The JVM converts a thrown null into a NullPointerException.
        throw null;
    }
}
