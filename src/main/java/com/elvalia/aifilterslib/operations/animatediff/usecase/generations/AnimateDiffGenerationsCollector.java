/*
 * Raw-typed FlowCollector for generations. Every emit call ignores its arguments and throws
 * NullPointerException, since Java's throw null raises that exception.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generations;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Collects AnimateDiff generations.
 */
public final class AnimateDiffGenerationsCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
