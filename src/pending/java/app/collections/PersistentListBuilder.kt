/*
 * Declares a list where every insert, replace or removal, whether by index, element, collection or
 * predicate, returns a new list of the same type.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

/**
 * A [PersistentList] whose modifying operations return a new list.
 */
interface PersistentListBuilder<E> : PersistentList<E> {

    fun add(element: E): PersistentListBuilder<E>

    fun add(index: Int, element: E): PersistentListBuilder<E>

    fun addAll(elements: Collection<E>): PersistentListBuilder<E>

    fun set(index: Int, element: E): PersistentListBuilder<E>

    fun removeIf(predicate: (E) -> Boolean): PersistentListBuilder<E>

    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>

    fun remove(element: E): PersistentListBuilder<E>

    /**
     * This is the one operation that returns a PersistentVectorBuilder rather than this
     * interface's own type.
     */
    fun builder(): PersistentVectorBuilder<E>
}
