/*
 * Implements FlowCollector for any T, but emit never returns a value or suspends; every call ends
 * in an exception.
 */
package com.elvalia.aifilterslib.operations.cosplay.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CosplayControllerStateFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Throwing null makes the JVM raise a NullPointerException here.
        throw null;
    }
}
