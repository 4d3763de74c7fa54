/*
 * Runs one of two tasks chosen by b_5, casting the untyped inputs c and d differently in each
 * branch. With 0 it delivers a message held in an e2_2 by calling k on its a field with its d and
 * e values. It always follows this with b(true), even if delivery throws, and an
 * ExoPlaybackException is logged and rethrown unchecked. Any other value copies the string array
 * d. Then, while holding the lock on tracker.j, it hands that copy to every wrapper whose key is
 * not a p_2$a.
 */
package androidx.media3.exoplayer

import androidx.room.p_2
import androidx.room.`p_2$a`
import androidx.room.`p_2$b`
import java.util.Arrays
import util.Logger

class e1_2(
    @JvmField val b_5: Int,
    @JvmField val c: Any,
    @JvmField val d: Any
) : Runnable {
    override fun run() {
        when (b_5) {
            0 -> {
                val playerInternal = c as g1_2
                val messageHolder = d as e2_2
                try {
                    // Empty block only acquires and releases the message's monitor.
                    synchronized(messageHolder) {
                    }
                    try {
                        messageHolder.a.k(messageHolder.d, messageHolder.e)
                    } finally {
                        messageHolder.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            else -> {
                val instance = c as p_2
                val tables = d as Array<String>
                val constant = `p_2$b`.c
                val tracker = instance.b
                // Every wrapper receives this copy rather than the caller's array.
                val newArr = Arrays.copyOf(tables, tables.size)
                synchronized(tracker.j) {
                    val it = tracker.j.iterator()
                    while (it.hasNext()) {
                        val next = it.next()
                        val key = next.key as androidx.room.m_2.c_2
                        val wrapper = next.value as androidx.room.m_2.d_2
                        if (key !is `p_2$a`) {
                            wrapper.b(newArr)
                        }
                    }
                }
            }
        }
    }
}
