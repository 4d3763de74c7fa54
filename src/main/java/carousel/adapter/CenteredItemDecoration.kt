/*
 * Pads only the first and last carousel items so each can rest centred in the RecyclerView. The
 * padding is half of the parent width left over after the item's own layout width. reverse chooses
 * which outer side of each end item gets it.
 */
package carousel.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CenteredItemDecoration(val reverse : Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Find the center point of the RecyclerView
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams.width
        // For a parent 1000 wide and an item 910 wide, the padding is 45.
        val startOffset = (parent.width - itemWidth) / 2
        // start from left
        if (reverse) {
            when (position) {
                0 -> outRect.left = startOffset
                state.itemCount - 1 -> outRect.right = startOffset
            }
        } else { // end from right
            when (position) {
                0 -> outRect.right = startOffset
                state.itemCount - 1 -> outRect.left = startOffset
            }
        }
    }
}
