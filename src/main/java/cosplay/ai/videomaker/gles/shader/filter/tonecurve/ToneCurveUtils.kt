/*
 * Turns normalized tone-curve control points into one signed offset per integer level on a 0..255
 * grid. computeSignedDistances sorts and scales the points, then interpolateCurve fits a natural
 * cubic spline using second derivatives from secondDerivatives. The sampled curve is padded to
 * span 0..255, and the offset of each sample from the line y = x is taken. The methods are default
 * bodies on an internal interface and keep no state.
 */
package cosplay.ai.videomaker.gles.shader.filter.tonecurve

import android.graphics.Point
import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

internal interface ToneCurveUtils {
    
    /**
     * Compute second derivatives for table data
     * [points] : control points as table (0..255,0..255)
     * [return] : an array as long as [points] with second derivatives for the given control points
     */
    fun secondDerivatives(points: Array<Point>): ArrayList<Double>? {
        
        //Number of points
        val n = points.size
        // A spline needs at least two points. A null result here makes interpolateCurve and
        // computeSignedDistances return null too, as happens for a single input point.
        if (n <= 1) {
            return null
        }
        
        // Each row holds the tridiagonal system's sub-, main- and super-diagonal coefficients in
        // columns 0, 1 and 2.
        val matrix = Array(n) { DoubleArray(3) }
        val result = DoubleArray(n)
        
        //First point
        matrix[0][1] = 1.0
        matrix[0][0] = 0.0
        matrix[0][2] = 0.0
        
        // Interior rows are the spline continuity equations, whose right side is the slope after
        // point i minus the slope before it.
        for (i in 1 until n - 1) {
            val P1 = points[i - 1]
            val P2 = points[i]
            val P3 = points[i + 1]
            matrix[i][0] = ((P2.x - P1.x).toDouble()) / 6f
            matrix[i][1] = ((P3.x - P1.x).toDouble()) / 3f
            matrix[i][2] = ((P3.x - P2.x).toDouble()) / 6f
            result[i] = (P3.y - P2.y).toDouble() / (P3.x - P2.x).toDouble() - (P2.y - P1.y).toDouble() / (P2.x - P1.x).toDouble()
        }
        
        // The first and last rows are identity rows with a zero right side, which pins the end
        // second derivatives to zero. With only two points every derivative is zero and the curve
        // is a straight line.
        result[0] = 0.0
        result[n - 1] = 0.0
        //Last point
        matrix[n - 1][1] = 1.0
        matrix[n - 1][0] = 0.0
        matrix[n - 1][2] = 0.0
        
        //ForwardElimination
        for (i in 1 until n) {
            val k = matrix[i][0] / matrix[i - 1][1]
            matrix[i][1] -= k * matrix[i - 1][2]
            matrix[i][0] = 0.0
            result[i] -= k * result[i - 1]
        }
        
        //BackSubstitution
        for (i in n - 2 downTo 0) {
            // Row i+1's sub-diagonal was already zeroed, so this step only clears the
            // super-diagonal. Afterwards each row holds just its main diagonal, which the final
            // loop divides out.
            val k = matrix[i][2] / matrix[i + 1][1]
            matrix[i][1] -= k * matrix[i + 1][0]
            matrix[i][2] = 0.0
            result[i] -= k * result[i + 1]
        }
        
        val out = ArrayList<Double>(n)
        for (i in 0 until n) {
            result[i] /= matrix[i][1]
            out.add(result[i])
        }
        return out
    }
    
    /**
     * [input] : tone curve points normalized to [0, 1]; they are sorted by x before use
     * [return] : signed distance of every mapped curve point from the diagonal
     */
    fun computeSignedDistances(input: Array<PointF>?): ArrayList<Float>? {
        if (input == null) return null
        if (input.isEmpty()) return null
        
        val points = input.copyOf()
        points.sortWith(Comparator { o1, o2 ->
            when {
                o1.x < o2.x -> {
                    return@Comparator -1
                }
                o1.x > o2.x -> {
                    return@Comparator 1
                }
                else -> {
                    return@Comparator 0
                }
            }
        })
        
        val start = Point(0, 0)
        
        val end = Point(255, 255)
        
        // Scaling truncates toward zero, so an x of 0.5 becomes 127, not 128.
        val scaledPoints =
            Array<Point>(points.size) { Point((points[it].x * 255.0f).toInt(), (points[it].y * 255.0f).toInt()) }
        
        val mapPoints = interpolateCurve(scaledPoints.copyOf()) ?: return null
        
        if (mapPoints[0].x > start.x) {
            // The range is fixed before the loop, so inserting at index 0 while counting down
            // keeps x ascending. A first x of 3 gives 0, 1, 2 at y 0, then the original point
            // at x 3.
            for (i in mapPoints[0].x - 1 downTo start.x) {
                mapPoints.add(0, Point(i, start.y))
            }
        }
        
        // Fills x up to 255 at y 255. For control points at x 10 and 255, sampling stops at x 254,
        // so (255, 255) is added here.
        if (mapPoints[mapPoints.size - 1].x < end.x) {
            for (i in mapPoints[mapPoints.size - 1].x + 1 until end.x + 1) {
                mapPoints.add(Point(i, end.y))
            }
        }
    
        val distances = ArrayList<Float>(mapPoints.size)
        
        for (i in mapPoints.indices) {
            val curvePoint = mapPoints[i]
            val endPoint = Point(curvePoint.x, curvePoint.x)
            // The reference point shares the curve point's x, so this is |y - x|. A sample at
            // (100, 130) gives 30, and one at (100, 70) gives -30 after the sign step below.
            var signedDistanceFromLine = sqrt((curvePoint.x - endPoint.x.toDouble()).pow(2.0) + (curvePoint.y - endPoint.y.toDouble()).pow(2.0)).toFloat()
            if (endPoint.y > curvePoint.y) {
                signedDistanceFromLine = -signedDistanceFromLine
            }
            distances.add(signedDistanceFromLine)
        }
        
        return distances
    }
    
    /**
     * [points] from 0 to 255
     */
    fun interpolateCurve(points: Array<Point>): ArrayList<Point>? {
        val deriv = secondDerivatives(points) ?: return null
        val n = deriv.size
        if (n < 1) {
            return null
        }
        val k = DoubleArray(n)
        for (i in 0 until n) {
            k[i] = deriv[i]
        }
        
        val interpolatedData = ArrayList<Point>(n + 1)
        
        for (i in 0 until n - 1) {
            val P1 = points[i]
            val P2 = points[i + 1]
            
            for (x in P1.x until P2.x) {
                val t = (x - P1.x.toDouble()) / (P2.x - P1.x.toDouble())
                
                val a = 1 - t
                val b = t
                val h = (P2.x - P1.x).toDouble()
                
                // Gives the cubic spline value at x. With zero second derivatives it is linear, so
                // from (0, 0) to (255, 255) at x 51 it gives t 0.2 and y 51.
                var y = a * P1.y + b * P2.y + h * h / 6 * ((a * a * a - a) * k[i] + (b * b * b - b) * k[i + 1])
                
                // The spline can overshoot between control points, so y is clamped to the 0..255
                // range.
                if (y > 255.0) {
                    y = 255.0
                } else if (y < 0) {
                    y = 0.0
                }
                
                interpolatedData.add(Point(x, Math.round(y).toInt()))
            }
        }
        // Each segment excludes its right end, so the last control point is appended only when
        // exactly 255 samples were made, as when the points span x 0 to 255.
        if (interpolatedData.size == 255) {
            interpolatedData.add(points[points.size - 1])
        }
        return interpolatedData
    }
}
