/*
 * Declares a read-only map that can produce a builder with matching key and value types.
 */
package app.collections

import persistentmap.PersistentMapBuilder

interface PersistentMap<K, out V> : Map<K, V> {

    fun builder() : PersistentMapBuilder<K, @UnsafeVariance V>
}
