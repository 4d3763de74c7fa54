/*
 * Zero-filled float vector whose dot product runs over its own size, so the argument needs at
 * least as many values.
 */
package app.motion.math

class FloatVector(val size: Int) {
    val values: Array<Float> = Array(size) { 0f }

    infix fun dot(a: FloatVector): Float {
        var sum = 0f
        for (i in 0 until size) {
            sum += values[i] * a.values[i]
        }
        return sum
    }
}
