/*
 * Records which carousel item ends up centred when scrolling stops, storing its index in the
 * shared carousel data that CenterSnapRunnable later reads.
 */
package cosplay.ai.home.adapter.carousel

import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager

class CarouselScrollListener(
    private val row: HomeListCarouselRow,
    private val layoutManager: ProminentLayoutManager,
    private val carouselData: HomeListCarouselData
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            row.snapHelper?.findSnapView(layoutManager)?.let { centeredView ->
                val newIndex = layoutManager.getPosition(centeredView)
                // An index at or past the list size is held at size minus one. A null list counts
                // as size 0 in the test and 1 in the result, so the index becomes 0.
                carouselData.lastSelectedIndex = if (newIndex < (carouselData.list?.size
                        ?: 0)
                ) newIndex else (carouselData.list?.size ?: 1) - 1
            }
        }
    }
}
