/*
 * Declares a read-only list type whose sublists are views that read through to the source list by
 * an index offset instead of copying.
 */
package app.collections

import indexcheck.IndexChecks

interface PersistentList<out E> : List<E> {

    /**
     * A view of the portion of this list between the specified [fromIndex] (inclusive) and [toIndex] (exclusive).
     */
    private class PersistentSubList<out E>(
        private val source: PersistentList<E>,
        fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private val offset = fromIndex
        override val size = toIndex - fromIndex

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            // For example, subList(2, 5) of a size-10 source has offset 2 and size 3, so get(1)
            // reads source[3].
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Nested sublists point straight at the original source with summed offsets, so a
            // sublist of a sublist never reads through a chain of views.
            return PersistentSubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
