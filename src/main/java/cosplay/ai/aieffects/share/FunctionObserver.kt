/*
 * Wraps a plain Kotlin function as a LiveData Observer, exposing it as the delegate so that
 * wrappers around the same function compare equal.
 */
package cosplay.ai.aieffects.share

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter holding the same function;
     * hashCode follows the function to match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
