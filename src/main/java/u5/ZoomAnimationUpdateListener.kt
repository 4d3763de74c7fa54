/*
 * Drives each frame of the zoom animation through the controller. It interpolates the zoomed
 * view's scale and margins from the start values by the animator's fraction, and fades the dialog
 * background.
 */
package u5

import android.animation.ValueAnimator

/**
 * A ValueAnimator.AnimatorUpdateListener implementation for applying the view scale animations.
 */
class ZoomAnimationUpdateListener(
    private val zoomController: ZoomController,
    private val startScaleY: Float, private val startScaleX: Float,
    private val startLeft: Int, private val startTop: Int,
    private val endLeft: Int, private val endTop: Int,
    private val targetAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        zoomController.apply {
            // Frames are skipped once the view has been detached or cleared by resetZoom.
            if (zoomedView != null && zoomedView!!.parent != null) {
                applyZoomFrame(valueAnimator.animatedFraction, startScaleY, startScaleX,
                        startLeft, startTop, endLeft, endTop)
            }
            // Example: with targetAlpha 0.8 and fraction 0.5, the alpha is 0.4.
            backgroundView?.apply {
                // Fades from targetAlpha to 0; alpha is held within 0 to maxAlpha.
                alpha = ((0f - targetAlpha) * valueAnimator.animatedFraction + targetAlpha)
                        .coerceAtMost(maxAlpha).coerceAtLeast(0f)
            }
        }
    }
}
