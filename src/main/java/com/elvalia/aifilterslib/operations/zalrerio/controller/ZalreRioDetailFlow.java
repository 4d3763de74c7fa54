package com.elvalia.aifilterslib.operations.zalrerio.controller;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Flow collector for AI Mix Video detail values.
 */
public final class ZalreRioDetailFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
