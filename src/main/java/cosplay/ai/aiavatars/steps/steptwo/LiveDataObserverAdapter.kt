/*
 * Wraps a lambda as a LiveData Observer that passes each value to it, and counts as equal to any
 * adapter wrapping the same lambda.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(
    val function: (T) -> Unit
): Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality depends only on the wrapped lambda, so a new adapter around the same lambda matches
     * one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode();
    }

    override fun getFunctionDelegate(): Function<*> = function
}
