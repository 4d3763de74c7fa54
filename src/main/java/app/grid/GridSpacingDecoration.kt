/*
 * Adds per-item spacing in a RecyclerView laid out by a StaggeredGridLayoutManager, and picks the
 * horizontal offsets from the item's column. The outer columns get their own left and right
 * spacing, while the inner sides share one spacing value. Full-span items and other layout
 * managers keep the zero offsets from the base class.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val spacing: Int,
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.layoutManager is StaggeredGridLayoutManager) {

            //get span index
            val spanIndex: Int = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                .spanIndex

            //get span count
            val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount

            //full-span items get no offsets
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (layoutParams.isFullSpan) {
                return
            }

            //set vertical offsets
            outRect.top = topSpacing
            outRect.bottom = bottomSpacing

            //set horizontal offsets
            if (spanIndex == 0) {
                outRect.left = leftSpacing
                outRect.right = spacing
            } else if (spanIndex == spanCount - 1) {
                outRect.left = spacing
                outRect.right = rightSpacing
            } else {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
