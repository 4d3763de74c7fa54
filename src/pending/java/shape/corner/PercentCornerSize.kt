/*
 * Gives a corner size as a percentage of the shape's shorter side, and the percent must lie in
 * 0..100 at construction. Equality and hashing both go by the percent float.
 */
package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        // 0~100 사이의 범위를 벗어나면 IllegalArgumentException 발생
        require(!(percent < 0f || percent > 100f)) { "The percent should be in the range of [0, 100]" }
    }

    /**
     * For a 200 by 80 shape and a percent of 25, the shorter side is 80, giving 20 pixels.
     */
    override fun computePx(density: Density, shapeSize: Size): Float {
        // shapeSize 의 짧은 쪽 길이를 계산
        val minDimension = shapeSize.minDimension
        // 전달받은 percent 만큼의 크기를 되돌려줌
        return (percent / 100f) * minDimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        if (percent.compareTo(other.percent) != 0) return false
        return true
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
