/*
 * Exposes a coroutine scope whose context is the one passed in, tied to a Lifecycle. At
 * construction, and on every later lifecycle event, it reads the lifecycle's state. Once that
 * state compares at or below DESTROYED, it hands itself to b.c and passes the context, with null,
 * to s1_2.b.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.s1_2

class w_2(
    lifecycle: Lifecycle,
    coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {

    @JvmField
    val b: Lifecycle = lifecycle

    @JvmField
    val c: CoroutineContext = coroutineContext

    init {
        if (lifecycle.b() == Lifecycle.State.DESTROYED) {
            s1_2.b(coroutineContext, null)
        }
    }

    override fun a(): Lifecycle = b

    override val coroutineContext: CoroutineContext
        get() = c

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val currentState = b.b()
        if (currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            b.c(this)
            s1_2.b(c, null)
        }
    }
}
