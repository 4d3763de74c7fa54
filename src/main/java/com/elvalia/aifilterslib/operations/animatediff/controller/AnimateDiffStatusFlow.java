/*
 * Raw-typed FlowCollector for status values. emit uses neither argument and always throws
 * NullPointerException, because throwing null raises one.
 */
package com.elvalia.aifilterslib.operations.animatediff.controller;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Flow collector for AnimateDiff status values.
 */
public final class AnimateDiffStatusFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
