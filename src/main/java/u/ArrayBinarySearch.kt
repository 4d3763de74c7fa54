/*
 * Binary searches over the first size elements of a sorted long or int array, returning the
 * matching index, or the bitwise complement of the insertion point when the value is absent.
 */
package u

internal object ArrayBinarySearch {
    val EMPTY_INTS = intArrayOf()
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    val EMPTY_LONGS = longArrayOf()

    fun binarySearchLongs(
        array: LongArray,
        size: Int,
        value: Long,
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Infix ushr binds looser than +, so the sum is halved unsigned and stays non-negative
            // even if lo + hi overflows.
            val mid = lo + hi ushr 1
            val midVal = array[mid]

            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        // Example: searching 5 in [1, 3, 7] ends with lo = 2 and returns -3, and inv() recovers 2.
        return lo.inv()
    }

    fun binarySearchInts(
        size: Int,
        array: IntArray,
        value: Int,
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = lo + hi ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
