/*
 * Implements FlowCollector for any T whose emit ends every call by throwing, so no value passes
 * through.
 */
package com.elvalia.aifilterslib.operations.cosplay.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CosplayControllerResultFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // The null operand turns this into a NullPointerException.
        throw null;
    }
}
