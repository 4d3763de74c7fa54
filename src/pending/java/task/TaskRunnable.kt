/*
 * Runs one action on target, chosen by kind: counting down a PendingCounter, removing a
 * MultiInstanceInvalidationClient's observer from its invalidation tracker, or passing target to a
 * static method of its own class. target must have the type its kind expects, or the cast throws.
 */
package task

import androidx.room.MultiInstanceInvalidationClient
import com.applovin.impl.sm_2
import com.applovin.impl.x9_2
import com.facebook.internal.FileLruCache

class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                // Counts one pending task down; going below zero records an error instead of completing.
                val counter = target as PendingCounter
                synchronized(counter.lock) {
                    // A closed counter is left unchanged; otherwise, reaching exactly zero calls
                    // complete.
                    if (!counter.closed) {
                        val remaining = --counter.pendingCount
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.failure = e
                                }
                            } else {
                                counter.complete()
                            }
                        }
                    }
                }
            }
            1 -> {
                val client = target as MultiInstanceInvalidationClient
                client.invalidationTracker.removeObserver(client.observer)
            }
            // Kinds 2 and 3, and any other value, hand target to a static method of its own class.
            2 -> sm_2.e(target as sm_2)
            3 -> x9_2.B(target as x9_2)
            else -> FileLruCache.b(target as FileLruCache)
        }
    }
}
