/*
 * Finishes a zoom whether the animation ends or is cancelled. It snaps the zoomed view to the
 * final frame, moves it from its current parent back into the controller's parentLayout at
 * childIndex with its original layout params, and resets controller state. With the placeholder
 * option the placeholder is shown and the swap is posted after animDelay. Afterwards, scale
 * listeners are notified and the animator's listeners are detached.
 */
package u5

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * A ValueAnimator.AnimatorListener implementation for handling the animations ending event.
 */
class ZoomAnimationEndListener(
    private val zoomController: ZoomController,
    private val startScaleY: Float, private val startScaleX: Float,
    private val startLeft: Int, private val startTop: Int,
    private val endLeft: Int, private val endTop: Int,
    private val animator: ValueAnimator
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        finishZoom()
    }

    override fun onAnimationEnd(animation: Animator) {
        finishZoom()
    }

    fun finishZoom() {
        zoomController.apply {
            if (zoomedView != null && zoomedView?.parent != null) {
                // A fraction of 1 applies the end state: scale 1 and margins at endLeft and
                // endTop.
                applyZoomFrame(1f, startScaleY, startScaleX,
                        startLeft, startTop, endLeft, endTop)

                zoomedView?.visibility = View.VISIBLE

                if (usePlaceHolder) {
                    placeHolder?.visibility = View.VISIBLE
                    placeHolder?.postDelayed({
                        (zoomedView?.parent as ViewGroup).removeView(zoomedView)
                        parentLayout?.addView(zoomedView, childIndex!!, originalLayoutParams)
                        parentLayout?.removeView(placeHolder)
                        resetZoom()
                    }, animDelay)
                } else {
                    (zoomedView!!.parent as ViewGroup).removeView(zoomedView)
                    parentLayout?.addView(zoomedView!!, childIndex!!, originalLayoutParams)
                    parentLayout?.removeView(placeHolder)
                    resetZoom()
                }

            } else
                resetZoom()

            isZooming = false
            // When resetZoom has already run, zoomedView is null and this returns without calling
            // any listener, so only the delayed placeholder path reaches them here.
            notifyScaleListeners()
            animator.apply {
                // Removes both this listener and the update listener, so the animator keeps no
                // references to them once the zoom is finished.
                removeAllListeners()
                removeAllUpdateListeners()
            }
        }
    }
}
