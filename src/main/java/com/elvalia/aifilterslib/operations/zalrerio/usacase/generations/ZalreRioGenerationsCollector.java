/*
 * Raw-typed FlowCollector for video generations. Every emit call throws NullPointerException,
 * because throw null raises one, and leaves both arguments unused.
 */
package com.elvalia.aifilterslib.operations.zalrerio.usacase.generations;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Collects AI Mix Video generations.
 */
public final class ZalreRioGenerationsCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
