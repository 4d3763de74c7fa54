package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing for a two-column grid: every cell gets the top and bottom space, the first column the
 * start edge and the second the end edge, with the inner space between the columns.
 */
class SpaceItemDecoration(
    private val top: Int,
    private val start: Int,
    private val end: Int,
    private val bottom: Int,
    private val inner: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        outRect.bottom = bottom
        val firstColumn = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex != 1
        outRect.left = if (firstColumn) start else inner
        outRect.right = if (firstColumn) inner else end
    }
}
