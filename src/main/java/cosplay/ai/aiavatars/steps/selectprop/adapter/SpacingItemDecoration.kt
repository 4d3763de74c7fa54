/*
 * Item decoration that pulls every item except the first back by spacing pixels. It shifts items
 * left in horizontal lists and right otherwise.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val horizontal: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Example: spacing 8 in a horizontal list gives items 1, 2, … a left offset of -8. A view
        // with no adapter position (-1) also gets the offset.
        if (itemPosition != 0) {
            // Negative offsets make every item after the first overlap its neighbour
            if (horizontal) {
                outRect.left = -spacing
            } else {
                outRect.right = -spacing
            }
        }
    }
}
