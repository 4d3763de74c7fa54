/*
 * Eases a progress value: runs it through a linear interpolator, clamps it to 0..1, applies
 * smoothstep, then blends between fromValue and toValue.
 */
package app.animation

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.math.MathUtils as ClampUtil

class InterpolatedProgress {
    val interpolator: Interpolator = LinearInterpolator()
    val fromValue = 0f
    val toValue = 0f

    fun interpolate(f: Float): Float {
        // Out-of-range input is clamped, so 1.5 acts as 1.
        val clamped = ClampUtil.clamp((interpolator.getInterpolation(f) - 0.0f) / 1.0f, 0.0f, 1.0f)
        // Smoothstep easing of the clamped progress
        val smooth = (3.0f - clamped * 2.0f) * (clamped * clamped)
        // Either branch gives fromValue at smooth 0 and toValue at smooth 1.
        return if (fromValue >= toValue) {
            (1.0f - smooth) * (fromValue - toValue) + toValue
        } else (toValue - fromValue) * smooth + fromValue
    }
}
