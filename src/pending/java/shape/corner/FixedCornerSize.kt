/*
 * Gives a fixed corner size in dp, converted to pixels with the given density whatever the shape's
 * size.
 */
package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class FixedCornerSize(val size: Float): CornerSize {
    // 전달된 dp 값을 현재 화면 밀도에 맞춰 픽셀 단위로 변환하여 반환
    override fun computePx(density: Density, shapeSize: Size): Float = with(density) { Dp(size).toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedCornerSize) return false
        if (Dp(size) != Dp(other.size)) return false
        return true
    }

    override fun hashCode(): Int = size.hashCode()

    /**
     * Prints as CornerSize(size = 8.0.dp), because only size is interpolated and .dp is literal
     * text.
     */
    override fun toString(): String = "CornerSize(size = $size.dp)"
}
