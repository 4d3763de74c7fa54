/*
 * Moves the carousel using the layout manager and snap helper held in Ref.ObjectRef holders. The
 * holders are read only when run executes, so any instances assigned after construction are the
 * ones used. The view model's pageIndex is passed to the layout manager together with the first
 * component of the returned distance array, negated when reverse is true.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import kotlin.jvm.internal.Ref

class CarouselScrollRunnable(
    val view: RecyclerView, val layoutManagerRef: Ref.ObjectRef<ProminentLayoutManager>,
    val fragment: ResultDetailFragmentAll,
    val snapHelperRef: Ref.ObjectRef<SnapHelper>,
    val reverse: Boolean
) : Runnable {
    override fun run() {
        val layoutManager = layoutManagerRef.element
        val snapView = layoutManager.findViewByPosition(fragment.viewModel.pageIndex)
        // When no view is returned, the runnable does nothing.
        snapView?.let {
            val snapDistance =
                snapHelperRef.element.calculateDistanceToFinalSnap(layoutManagerRef.element, it)!!
            if (reverse) {
                // Only the sign changes between the branches: a first component of 120 is passed
                // as -120 when reverse is true.
                layoutManagerRef.element.scrollToPositionWithOffset(
                    fragment.viewModel.pageIndex,
                    -snapDistance[0]
                )
            } else {
                layoutManagerRef.element.scrollToPositionWithOffset(fragment.viewModel.pageIndex, snapDistance[0])
            }
        }
    }
}
