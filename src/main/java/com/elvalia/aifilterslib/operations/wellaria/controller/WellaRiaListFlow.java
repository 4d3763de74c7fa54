/*
 * FlowCollector with a raw type for list values. Each emit throws NullPointerException, because
 * throw null raises one, and neither argument is read.
 */
package com.elvalia.aifilterslib.operations.wellaria.controller;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * Flow collector for AI Mix list values.
 */
public final class WellaRiaListFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object obj, @NotNull Continuation $completion) {
        throw null;
    }

}
