/*
 * Saves where the horizontal list comes to rest into the shared row data. The next bind of the
 * background row reads that position to scroll back to it.
 */
package cosplay.ai.home.adapter.squarelist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class BackgroundScrollListener(
  private val layoutManager: LinearLayoutManager,
  private val data: HomeSquareListBackgroundData,
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Dragging and settling states are skipped, so only the final resting position is stored.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

    val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
    // NO_POSITION, for example on an empty list, leaves the stored index unchanged.
    if (firstVisibleIndex != RecyclerView.NO_POSITION &&
      firstVisibleIndex != data.lastSelectedIndex
    ) {
      data.lastSelectedIndex = firstVisibleIndex
    }
  }
}
