package app.util.chars

/**
 * A range of values of type `Char`.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges compare equal whatever their bounds, and hashCode returns -1 for each of
     * them to match.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For 'a'..'c' this gives 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    /**
     * EMPTY has first 1 and last 0, so isEmpty is true and it iterates nothing.
     */
    companion object {
        /** An empty range of values of type Char. */
        @Suppress("DEPRECATION_ERROR")
        val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
