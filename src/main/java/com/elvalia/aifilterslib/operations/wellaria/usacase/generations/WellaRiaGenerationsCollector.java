/*
 * Raw-typed FlowCollector for generations. emit ignores both arguments and always throws
 * NullPointerException, since Java's throw null raises that exception.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Collects AI Mix generations.
 */
public final class WellaRiaGenerationsCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
