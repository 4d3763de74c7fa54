/*
 * Lays items out as a plain linear list, and on smoothScrollToPosition hands the scroll to an
 * inner scroller that moves the target item until its centre meets the centre of the
 * RecyclerView's box, not one of its edges.
 */
package cosplay.ai.uimodule.decorations

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val ctx = recyclerView.context

        startSmoothScroll(
            CenterSmoothScroller(ctx).apply {
                targetPosition = position
            }
        )
    }

    inner class CenterSmoothScroller(ctx: Context) : LinearSmoothScroller(ctx) {
        /**
         * Box centre minus view centre: with a box of 0 to 1000 and a view at 100 to 300, the
         * result is 500 - 200 = 300, moving the view 300 px so its centre lands at 500.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        /**
         * Milliseconds per pixel, so a 300 px scroll takes about 150 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = .5f
    }
}
