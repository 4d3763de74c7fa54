package app.util.chars

import com.amplitude.android.utilities.f_2

/**
 * Represents an arithmetic progression of characters.
 */
open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {

    /** The first element in the progression. */
    val first: Char = start

    /** The last element in the progression, as reached when stepping from [start] towards [endInclusive]. */
    val last: Char = f_2.d(start.code, endInclusive.code, 1).toChar()

    /** The step of the progression. */
    val step: Int = 1

    /**
     * Iteration stops at last, not endInclusive. With step 1 it yields nothing whenever first is
     * greater than last.
     */
    override operator fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
