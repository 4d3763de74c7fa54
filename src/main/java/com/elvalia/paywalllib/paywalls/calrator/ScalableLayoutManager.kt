/*
 * Lays items out horizontally and scales each child by its distance from the RecyclerView's
 * center, so the centered item is largest. Scaling reruns after every completed layout and every
 * horizontal scroll.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

internal class ScalableLayoutManager(context: Context) : LinearLayoutManager(
    context,
    LinearLayoutManager.HORIZONTAL,
    false
) {
    /**
     * Caps the shrink at 10%. falloffMultiplier sets the distance from center at which that floor
     * is reached.
     */
    private val scaleReduction = .1f
    private val falloffMultiplier = 2f

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        scaleChildren()
    }

    private fun scaleChildren() {
        val midpoint = width / 2f
        val d0 = midpoint * falloffMultiplier

        for (child in 0 until childCount) {
            val childView = getChildAt(child)
            val childMidpoint =
                (getDecoratedRight(childView!!) + getDecoratedLeft(childView)) / 2f
            val d1 = min(d0, abs(midpoint - childMidpoint))
            // Example: width 1000 gives midpoint 500 and d0 1000. A child centered at 500 keeps
            // scale 1, and one centered at 1000 gets 1 - 0.1 * 500 / 1000 = 0.95. Distance is
            // capped at d0, so scale never drops below 0.9.
            val scale = 1f - scaleReduction * d1 / d0
            childView.scaleY = scale
            childView.scaleX = scale
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Scaling runs after the parent has moved the children, so it uses their new positions.
        // The scrolled amount is returned unchanged.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        if (orientation == RecyclerView.HORIZONTAL) {
            scaleChildren()
        }
        return scrolled
    }
}
