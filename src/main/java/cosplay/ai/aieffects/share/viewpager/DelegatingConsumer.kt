/*
 * Adapts a Kotlin lambda to an RxJava Consumer, so each value the stream emits is handed straight
 * to the callback.
 */
package cosplay.ai.aieffects.share.viewpager

import io.reactivex.functions.Consumer

// class: cosplay.ai.aieffects.share.viewpager.DelegatingConsumer
class DelegatingConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {

    override fun accept(obj: Any) {
        callback.invoke(obj)
    }
}
