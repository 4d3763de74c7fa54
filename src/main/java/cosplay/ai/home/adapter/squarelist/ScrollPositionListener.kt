/*
 * Records where a row settled after scrolling. Each time scrolling returns to idle, the first
 * visible position from the layout manager is stored in the row's data, unless there is no
 * position.
 */
package cosplay.ai.home.adapter.squarelist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionListener(
    val layoutManager: LinearLayoutManager,
    val data: HomeSquareListData
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (lastVisibleItem != RecyclerView.NO_POSITION) {
                if (lastVisibleItem != data.lastSelectedIndex) {
                    data.lastSelectedIndex = lastVisibleItem
                }
            }
        }
    }
}
