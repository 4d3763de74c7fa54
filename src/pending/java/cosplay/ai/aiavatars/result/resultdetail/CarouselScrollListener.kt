/*
 * Listens to the carousel and, once scrolling settles, stores the index of the snapped item in the
 * view model's savedCount and refreshes the page indicator. savedCount is shared state:
 * ResultDetailActionClickListener later reads it to pick the image to export.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import app.resources.StringResources
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import kotlin.jvm.internal.Ref

class CarouselScrollListener(
    val snapHelperRef: Ref.ObjectRef<c0_2>,
    val layoutManagerRef: Ref.ObjectRef<ProminentLayoutManager>,
    val fragment: ResultDetailFragmentAll
) : RecyclerView.q_2() {
    override fun a(newState: Int, recyclerView: RecyclerView) {
        // 0: the list has stopped scrolling
        if (newState == 0) {
            val snapView = snapHelperRef.element.c(layoutManagerRef.element)
            // If no view is found, both savedCount and the indicator keep their previous values.
            snapView?.let {
                val position = layoutManagerRef.element.getPosition(it)
                fragment.viewModel.savedCount = position
                // The indicator shows a 1-based index against resultItems.size. For example,
                // position 2 with 5 items passes "3" and "5" to the of string.
                fragment.binding?.pageIndicator?.text = fragment.requireContext().getString(
                    StringResources.of,
                    (fragment.viewModel.savedCount + 1).toString(),
                    fragment.viewModel.resultItems.size.toString(),
                )
            }
        }
    }
}
