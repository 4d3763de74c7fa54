/*
 * Generic class that implements the raw kotlinx FlowCollector interface, so emit receives an
 * untyped Object value and a Continuation rather than a T.
 */
package net.elvalia.analyticslib.eventbox.internal.push;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * A flow collector for values of type T.
 *
 * @param T The type of the collected values.
 */
public final class PushTokenFlow<T> implements FlowCollector {

    @Override
    public final Object emit(Object value, @NotNull Continuation continuation) {
        throw null;
    }
}
