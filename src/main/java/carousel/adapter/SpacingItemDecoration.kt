/*
 * Adds half of spacing to each inner side of the carousel items, so neighbours sit spacing apart
 * and the outer edges of the first and last items get no gap. isRtl swaps which side counts as the
 * start.
 */
package carousel.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val isRtl: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (isRtl) {
            // With spacing 16, the first item gets left 0 and right 8, and middle items get 8 on
            // each side.
            outRect.left = if (position == 0) 0 else spacing / 2
            outRect.right = if (position == state.itemCount - 1) 0 else spacing / 2
        } else {
            outRect.left = if (position == state.itemCount - 1) 0 else spacing / 2
            outRect.right = if (position == 0) 0 else spacing / 2
        }
    }
}
