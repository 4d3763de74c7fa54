/*
 * Turns a plain callback into an RxJava Consumer by invoking it with each value received.
 */
package cosplay.ai.aieffects.share.viewpager

import io.reactivex.functions.Consumer

// class: cosplay.ai.aieffects.share.viewpager.InvokeConsumer
class InvokeConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {

    override fun accept(obj: Any) {
        callback.invoke(obj)
    }
}
