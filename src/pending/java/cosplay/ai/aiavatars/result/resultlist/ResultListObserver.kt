/*
 * Adapts a lambda into a LiveData Observer that passes each changed value straight to it.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ResultListObserver(val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers of one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(query: Any?) {
        function.invoke(query)
    }
}
