/*
 * Both detectors see every event, and a drag is dropped while a pinch is running, so two fingers
 * zoom without also panning. The listener gets deltas, a scale factor or a scroll distance per
 * event, never absolute positions.
 */
package cosplay.ai.facecrop.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Turns touches into pinch (scale about a focus point) and drag (scroll by a distance) calls, and
 * reports the end of each gesture when the last finger lifts.
 */
class BitmapGestureHandler(context: Context, private val listener: BitmapGestureListener) {

    interface BitmapGestureListener {
        fun onScale(scale: Float, focusX: Float, focusY: Float)
        fun onScroll(distanceX: Float, distanceY: Float)
        fun onEnd()
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val scrollDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // GestureDetector gives distance as the previous position minus the current one, so a
            // finger moving right yields a negative distanceX.
            if (!scaleDetector.isInProgress) listener.onScroll(distanceX, distanceY)
            return true
        }
    })

    fun onTouchEvent(event: MotionEvent) {
        scaleDetector.onTouchEvent(event)
        scrollDetector.onTouchEvent(event)
        // This also fires after a plain tap that caused no scale or scroll.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener.onEnd()
        }
    }
}
