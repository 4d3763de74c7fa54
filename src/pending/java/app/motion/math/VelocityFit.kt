/*
 * Feeds pointer input into a two-axis velocity tracker and fits least-squares polynomials to
 * sample data. addPointerEvent turns each historical and current position into a running position
 * by adding up deltas. It records the x and y of that position, with their times, into separate
 * ring buffers through addSample. fitPolynomial orthonormalizes rows of powers of x, then
 * back-substitutes to get at most quadratic coefficients.
 */
package app.motion.math

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.n_2
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.util.fastForEach
import geometry.OffsetMath
import kotlin.math.sqrt

private const val TOLERANCE = 1e-6

fun addPointerEvent(
    velocityTracker: VelocityTracker,
    event: PointerInputChange
) {
    // When n_2.a holds for the event, the running position restarts at event.c and both axis
    // buffers are cleared with their index reset to 0.
    if (n_2.a(event)){
        with(velocityTracker){
            c = event.c
            a.d.fill(null)
            a.e = 0
            b.d.fill(null)
            b.e = 0
        }
    }

    // Each entry adds its change from the previous position. For example, a tracker at (10,0),
    // event.f (0,0), history (3,0) and event.c (6,1) record x 13 then 16, and y 0 then 1.
    val scrollDelta = event.k ?: emptyList()
    var previousPosition = event.f
    scrollDelta.fastForEach {
        var currentPosition = OffsetMath.minus(it.b, previousPosition)
        currentPosition = OffsetMath.plus(velocityTracker.c, currentPosition)
        velocityTracker.c = currentPosition
        addSample(velocityTracker.a, it.a, OffsetMath.getX(currentPosition))
        addSample(velocityTracker.b, it.a, OffsetMath.getY(currentPosition))
        previousPosition = it.b
    }

    var currentPosition = OffsetMath.minus(event.c, previousPosition)
    currentPosition = OffsetMath.plus(velocityTracker.c, currentPosition)
    velocityTracker.c = currentPosition
    addSample(velocityTracker.a, event.b, OffsetMath.getX(currentPosition))
    addSample(velocityTracker.b, event.b, OffsetMath.getY(currentPosition))
}

// Samples are kept in a ring buffer of 20 entries; an existing slot object is reused when present.
private fun addSample(tracker: VelocityTracker1D, time: Long, value: Float) {
    // The index advances before writing and wraps after 19, so e=19 writes slot 0, and the first
    // sample after a reset lands in slot 1.
    val index = (tracker.e + 1) % 20
    tracker.e = index
    val samples = tracker.d
    val sample = samples[index]
    if (sample == null) {
        samples[index] = VelocitySample(value, time)
    } else {
        sample.time = time
        sample.value = value
    }
}

fun fitPolynomial(
    x: ArrayList<Float>,
    y: ArrayList<Float>
): ArrayList<Float> {
    if (x.size != y.size) {
        throw IllegalArgumentException("x and y must be the same length")
    }
    if (x.isEmpty()) {
        throw IllegalArgumentException("At least one point must be provided")
    }

    // One point gives a constant and two give a line. The list always has three entries, and any
    // unused ones stay 0.
    val degree = minOf(2, x.size - 1)

    val coefficients = ArrayList<Float>(3)
    repeat(3) { coefficients.add(0f) }

    val m: Int = degree + 1
    val n: Int = x.size

    val q = AnalyticsTracker(m, n)
    // Row j of q holds x to the power j for every point.
    for (i in 0 until n) {
        q.set(1f, 0, i)
        for (j in 1 until m) {
            val sum: Float = q.get(j - 1, i)
            q.set(sum * x[i], j, i)
        }
    }

    val r = AnalyticsTracker(m, n)
    val rinv = AnalyticsTracker(m, m)

    var qVectors = q.rows
    var rowVectors = r.rows
    // Each row of r is q's row minus its projections on earlier rows, normalized. rinv stores the
    // upper-triangular entries r_i·q_j.
    for (i in 0 until m) {
        rowVectors = r.rows
        for (k in 0 until n) {
            r.set(q.get(i, k), i, k)
        }

        for (j in 0 until i) {
            val dot: Float = rowVectors[i] dot rowVectors[j]
            for (k in 0 until n) {
                r.set(r.get(i, k) - dot * r.get(j, k), i, k)
            }
        }

        val norm = sqrt((rowVectors[i] dot rowVectors[i]))
        // Duplicate x values, such as x=[2,2], leave the power-1 row at or near zero after
        // projection, so this throws.
        if (norm < TOLERANCE) {
            throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means")
        }

        val normInv = 1f / norm
        for (k in 0 until n) {
            r.set(r.get(i, k) * normInv, i, k)
        }

        for (j in 0 until m) {
            rinv.set(
                if (j < i) 0f else rowVectors[i] dot qVectors[j],
                i,
                j
            )
        }
    }
    val yvec = FloatVector(n)
    for (i in 0 until n) {
        yvec.values[i] = 1f * y[i]
    }

    // Back-substitution from the highest coefficient down solves rinv·c = r·y. For example,
    // x=[0,1,2] and y=[1,3,7] give [1,1,1].
    for (i in m - 1 downTo 0) {
        coefficients[i] = rowVectors[i] dot yvec
        for (j in m - 1 downTo i + 1) {
            coefficients[i] = coefficients[i] - rinv.get(
                i,
                j
            ) * coefficients[j]
        }
        coefficients[i] = coefficients[i] / rinv.get(i, i)
    }

    return coefficients
}
