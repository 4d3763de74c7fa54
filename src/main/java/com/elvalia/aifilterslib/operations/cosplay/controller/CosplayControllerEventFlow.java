/*
 * Implements FlowCollector for any T, yet emit never completes normally, so any collection through
 * it fails on the first value.
 */
package com.elvalia.aifilterslib.operations.cosplay.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CosplayControllerEventFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // A throw of null surfaces as a NullPointerException.
        throw null;
    }
}
