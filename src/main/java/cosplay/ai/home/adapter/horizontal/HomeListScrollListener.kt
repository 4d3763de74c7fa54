/*
 * Remembers a horizontal list's scroll position. When scrolling settles, the first visible item
 * index is written into the section data for the next bind to restore.
 */
package cosplay.ai.home.adapter.horizontal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeListScrollListener(
    val layoutManager:
        LinearLayoutManager,
    val data: HomeListHorizontalData,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // NO_POSITION, which is returned for an empty list, is skipped so a stored index is
            // never replaced by -1.
            if (firstVisible != RecyclerView.NO_POSITION && firstVisible != data.lastSelectedIndex) data.lastSelectedIndex = firstVisible
        }
    }
}
