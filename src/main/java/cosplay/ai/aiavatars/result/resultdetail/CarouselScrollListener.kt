/*
 * Listens to the carousel and, once scrolling settles, stores the index of the snapped item in the
 * view model's savedCount and refreshes the page indicator. savedCount is shared state:
 * ResultDetailActionClickListener later reads it to pick the image to export.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.resources.StringResources
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import kotlin.jvm.internal.Ref

class CarouselScrollListener(
    val snapHelperRef: Ref.ObjectRef<SnapHelper>,
    val layoutManagerRef: Ref.ObjectRef<ProminentLayoutManager>,
    val fragment: ResultDetailFragmentAll
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0: the list has stopped scrolling
        if (newState == 0) {
            val snapView = snapHelperRef.element.findSnapView(layoutManagerRef.element)
            // If no view is found, both savedCount and the indicator keep their previous values.
            snapView?.let {
                val position = layoutManagerRef.element.getPosition(it)
                fragment.viewModel.pageIndex = position
                // The indicator shows a 1-based index against resultItems.size. For example,
                // position 2 with 5 items passes "3" and "5" to the of string.
                fragment.binding?.pageIndicator?.text = fragment.requireContext().getString(
                    StringResources.of,
                    (fragment.viewModel.pageIndex + 1).toString(),
                    fragment.viewModel.items.size.toString(),
                )
            }
        }
    }
}
