/*
 * Lets a plain Kotlin function act as a LiveData Observer, calling it with each new value.
 */
package com.elvalia.gallerylib.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters are equal when they wrap equal functions.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    /**
     * Hashing the same wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode() = function.hashCode()
}
