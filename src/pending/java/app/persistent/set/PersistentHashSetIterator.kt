/*
 * Walks a persistent set's chain from its first element, following each element's next link in the
 * map.
 */
package app.persistent.set

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import y.d_2

class PersistentHashSetIterator<E>(
    var next: Any?, map: d_2<E, PersistentSetLink>,
) : Iterator<E> {

    val map: Map<E, PersistentSetLink> = map
    var size = 0

    override fun hasNext(): Boolean {
        // Stops after map.size elements rather than on ChainEnd, so a three-element set yields
        // exactly three values.
        return size < map.size
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val value = next as E
        ++size

        // A missing link means the element can no longer be found by its hash, so the walk cannot
        // continue.
        val entry = map[value]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($value) has changed after it was added to the persistent set."
            )

        next = entry.next
        return value
    }

}
