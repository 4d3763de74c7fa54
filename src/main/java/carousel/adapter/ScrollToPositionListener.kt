/*
 * Click listener that smooth-scrolls the carousel toward the adapter position captured when the
 * item was bound.
 */
package carousel.adapter

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionListener(
    private val viewHolder: CarouselImageAdapter.CarouselImageViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Scroll RecyclerView to the selected position
        val recyclerView = viewHolder.imageView.parent as RecyclerView
        val linearSmoothScroller = LinearSmoothScroller(recyclerView.context).apply {
            targetPosition = position
        }
        // Nothing happens when no layout manager is attached.
        recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
    }
}
