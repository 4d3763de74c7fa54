/*
 * Implements FlowCollector with a raw type. emit ignores its value and continuation and always
 * throws NullPointerException, since throw null raises one.
 */
package com.elvalia.aifilterslib.operations.animatediff.controller;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Flow collector for AnimateDiff list values.
 */
public final class AnimateDiffListFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
