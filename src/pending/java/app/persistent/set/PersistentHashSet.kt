/*
 * Keeps an insertion-ordered persistent set. The map ties each element to a PersistentSetLink
 * holding its previous and next element, forming a doubly linked chain whose ends are first and
 * last, with ChainEnd marking a missing neighbour. Size and membership come straight from the map,
 * and iteration walks the chain from first. Removing and adding return new sets built from updated
 * maps.
 */
package app.persistent.set

import androidx.compose.runtime.Recomposer
import app.persistent.chain.ChainEnd
import kotlin.collections.g_2
import x.f_2
import y.d_2

class PersistentHashSet<E>(
    val first: Any?,
    val last: Any?,
    val hashMap: d_2<E, PersistentSetLink>,
) : g_2<E>(), f_2<E> {

    override val size: Int
        get() {
            return hashMap.c
        }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentHashSetIterator(first, hashMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentHashSet<E> {
        var map = hashMap
        val entry = map[element]
            ?: return this

        // Drop the key from the underlying trie
        val node = map.b
        val newNode = node.v(element?.hashCode() ?: 0, 0, element)
        // If v hands back the same node, the map is kept. A null result switches to the shared
        // d_2.d; otherwise a new d_2 is built with the count one lower.
        if (node !== newNode) {
            map = if (newNode == null) {
                d_2.d as d_2<E, PersistentSetLink>
            } else {
                d_2(newNode, map.c - 1)
            }
        }

        // Neighbours are relinked around the removed element, and the !! lookups rely on every
        // linked neighbour being a key. Removing B from A,B,C gives A the link (ChainEnd, C) and C
        // the link (A, ChainEnd).
        val previous = entry.previous
        val next = entry.next
        if (previous !== ChainEnd.INSTANCE) {
            val previousEntry = map[previous as E]!!
            map = map.a(previous as E, PersistentSetLink(previousEntry.previous, next))
        }
        if (next !== ChainEnd.INSTANCE) {
            val nextEntry = map[next as E]!!
            map = map.a(next as E, PersistentSetLink(previous, nextEntry.next))
        }
        // Removing the head makes next the new first, and removing the tail makes previous the new
        // last. Removing a lone element leaves both as ChainEnd, like EMPTY.
        val first = if (previous !== ChainEnd.INSTANCE) { this.first } else { next }
        val last = if (next !== ChainEnd.INSTANCE) { this.last } else { previous }
        return PersistentHashSet(first, last, map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun x(element: Recomposer.c_2): PersistentHashSet<E> {
        val map = hashMap
        // Adding an element that is already present keeps its position and returns this.
        if (map.containsKey(element as E)) { return this }

        if (isEmpty()) {
            return PersistentHashSet(element, element, map.a(element as E, PersistentSetLink()))
        }

        // Appends at the tail: adding C to A,B rewrites B's link to (A, C), gives C the link (B,
        // ChainEnd) and makes C the new last.
        val oldLast = last as E
        val entry = map[oldLast]!!
        return PersistentHashSet(
            first, element,
            map
                .a(oldLast, PersistentSetLink(entry.previous, element))
                .a(element as E, PersistentSetLink(oldLast, ChainEnd.INSTANCE)),
        )
    }

    /**
     * EMPTY has ChainEnd at both ends and uses the same shared d_2.d map that remove falls back to
     * when the trie empties.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY: PersistentHashSet<Any?> =
            PersistentHashSet(
                ChainEnd.INSTANCE,
                ChainEnd.INSTANCE,
                d_2.d as d_2<Any?, PersistentSetLink>,
            )
    }

}
