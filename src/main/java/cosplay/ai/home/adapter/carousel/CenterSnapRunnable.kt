/*
 * Scrolls the carousel so that the item at the stored lastSelectedIndex lines up with the row's
 * snap helper. It runs as a Runnable, so it can be posted after the carousel has been laid out. It
 * does nothing unless that item's view is already laid out and the row has a snap helper.
 */
package cosplay.ai.home.adapter.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import android.text.TextUtils
import java.util.Locale

class CenterSnapRunnable(
    private val recyclerView: RecyclerView,
    private val layoutManager: ProminentLayoutManager,
    private val carouselData: HomeListCarouselData,
    private val row: HomeListCarouselRow,
) : Runnable {
    override fun run() {
        // Direction comes from the default locale, not from the RecyclerView's own layout
        // direction.
        val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR

        val position = carouselData.lastSelectedIndex
        val snapView = layoutManager.findViewByPosition(position)
        if (snapView != null) {
            val snapHelper = row.snapHelper
            if (snapHelper != null) {
                // Element 0 of the returned pair is the horizontal distance the view must move to
                // reach its snap position; the vertical element 1 is not used.
                val snapDistances = snapHelper.calculateDistanceToFinalSnap(
                    layoutManager, snapView
                )!!
                // The snap offset is negated for left-to-right layouts
                if (isLtr) {
                    layoutManager.scrollToPositionWithOffset(
                        position, -snapDistances[0]
                    )
                } else {
                    layoutManager.scrollToPositionWithOffset(
                        position, snapDistances[0]
                    )
                }
            }
        }
    }
}
