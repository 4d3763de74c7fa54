/*
 * equals treats any two EmptyState instances as equal. hashCode always throws
 * NullPointerException, so an instance cannot go into a HashMap or HashSet.
 */
package autofill

/**
 * Stateless marker: all instances compare equal, hashing is not supported.
 */
internal class EmptyState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyState) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()
}
