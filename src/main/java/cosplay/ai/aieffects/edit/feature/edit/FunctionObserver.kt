/*
 * Adapts a plain function to a LiveData Observer. Equality and hash code delegate to the wrapped
 * function, so two wrappers around the same function instance compare equal. Two separately
 * created lambdas with identical bodies are generally not equal.
 */
package cosplay.ai.aieffects.edit.feature.edit

import androidx.lifecycle.Observer

internal class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
