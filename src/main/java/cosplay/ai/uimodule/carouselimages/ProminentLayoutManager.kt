/*
 * Lays out a horizontal, non-reversed list. After each layout and each horizontal scroll, it
 * recomputes scale, activated state and offsets for each view getChildAt(i) from its distance to a centre
 * at width / 2. Views within prominentThreshold pixels are activated. Scale shrinks by shrinkFactor as
 * the distance grows, capped at spreadFactor times the centre. The horizontal gap left by
 * shrinking is pushed onto neighbours.
 */
package cosplay.ai.uimodule.carouselimages

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import app.resources6.DimenRes

class ProminentLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    val spreadFactor = 1.5f
    val shrinkFactor = 0f
    val prominentThreshold = context.resources.getDimensionPixelSize(DimenRes.prominent_threshold)

    /**
     * Returns the width divided by 1 - shrinkFactor, rounded; with shrinkFactor 0 the quotient is the
     * width itself.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return (width / (1 - shrinkFactor)).roundToInt()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateChildScaleAndPosition()
    }

    private fun updateChildScaleAndPosition() {
        val center = width / 2f
        val d3 = spreadFactor * center
        var translation2 = 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenter = (child.right + child.left) / 2f
            val d1 = Math.abs(childCenter - center)
            child.isActivated = d1 < prominentThreshold
            // d2 is the distance as a fraction of d3, capped at 1: with center 500 and d3 750, a
            // view 300 away gets 0.4 and one 900 away gets 1.
            var d2 = d1 / d3
            if (d2 > 1f) {
                d2 = 1f
            }
            val scale = 1 - shrinkFactor * d2
            child.scaleX = scale
            child.scaleY = scale
            val translateSign = if (childCenter > center) -1 else 1
            val translation = (1 - scale) * (child.width * translateSign) / 2f
            child.translationX = translation2 + translation
            // Moves the view vertically so its centre sits at height / 2, using integer halves,
            // whatever its current top.
            child.translationY = (height / 2 - child.height / 2 - child.top).toFloat()
            // Shift carries over to the neighbour: backwards onto the previous child, or forward onto the next one
            if (translation > 0f && i >= 1) {
                val prevChild = getChildAt(i - 1)!!
                prevChild.translationX = 2 * translation + prevChild.translationX
                translation2 = 0f
            } else if (translation < 0f) {
                translation2 = 2 * translation
            } else {
                translation2 = 0f
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return super.scrollHorizontallyBy(dx, recycler, state).apply {
            if (orientation == RecyclerView.HORIZONTAL) updateChildScaleAndPosition()
        }
    }
}
