/*
 * Declares a read-only set type that adds nothing to Set.
 */
package app.collections

interface PersistentSet<out E> : Set<E>
