/*
 * Implements FlowCollector for any T; emit receives a value and its Continuation but always throws
 * rather than returning.
 */
package com.elvalia.aifilterslib.operations.galberio.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CheckUserTokenCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Throwing null produces a NullPointerException on every call.
        throw null;
    }
}
