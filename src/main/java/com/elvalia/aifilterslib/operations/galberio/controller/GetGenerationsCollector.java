/*
 * Implements FlowCollector for any T; every call to emit ends by throwing, so nothing is passed
 * on.
 */
package com.elvalia.aifilterslib.operations.galberio.controller;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class GetGenerationsCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // throw null raises a NullPointerException at this point.
        throw null;
    }
}
