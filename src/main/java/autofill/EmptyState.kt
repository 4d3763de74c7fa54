/*
 * equals treats any two EmptyState instances as equal, and all share one hash code.
 */
package autofill

/**
 * Stateless marker: all instances compare equal.
 */
internal class EmptyState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyState) return false
        return true
    }

    override fun hashCode(): Int = 0
}
