/*
 * Adapts a Kotlin lambda into an RxJava Consumer that invokes it.
 */
package cosplay.ai.share.main

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
