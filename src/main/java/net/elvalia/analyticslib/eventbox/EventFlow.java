/*
 * Generic class that implements the raw kotlinx FlowCollector interface, so emit receives an
 * untyped value and a Continuation instead of a T.
 */
package net.elvalia.analyticslib.eventbox;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * A flow collector for values of type T.
 *
 * @param T The type of the collected values.
 */
public final class EventFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object value, @NotNull Continuation continuation) {
        throw null;
    }
}
