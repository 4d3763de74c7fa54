/*
 * Raw-typed FlowCollector for detail values. emit ignores its value and continuation and always
 * throws NullPointerException, since throw null raises one.
 */
package com.elvalia.aifilterslib.operations.wellaria.controller;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Flow collector for AI Mix detail values.
 */
public final class WellaRiaDetailFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
