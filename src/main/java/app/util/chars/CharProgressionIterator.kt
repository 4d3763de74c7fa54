package app.util.chars

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = lastElement(first.code, last.code, step)
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression next equals finalElement, so the first nextChar call takes the
     * exhausted branch and throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // For 'a' to 'c' this returns 97, 98, 99. At 99 hasNext turns false without stepping, and
        // a further call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }

    private fun lastElement(start: Int, end: Int, step: Int): Int = when {
        step > 0 -> if (start >= end) end else end - (end - start) % step
        step < 0 -> if (start <= end) end else end + (start - end) % -step
        else -> end
    }
}
