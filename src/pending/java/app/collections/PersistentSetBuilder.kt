/*
 * Declares a set whose remove and mutation operations each return a PersistentHashSet, with the
 * mutation given as a Recomposer.c_2.
 */
package app.collections

import androidx.compose.runtime.Recomposer
import app.persistent.set.PersistentHashSet

/**
 * A [PersistentSet] whose modifying operations return a new set.
 */
interface PersistentSetBuilder<E> : PersistentSet<E> {

    fun remove(element: E): PersistentHashSet<E>

    fun applyMutation(mutation: Recomposer.c_2): PersistentHashSet<E>
}
