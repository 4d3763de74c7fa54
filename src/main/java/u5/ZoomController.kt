package u5

import android.app.Dialog
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.aghajari.zoomhelper.R

/**
 * The controller class that handles zooming on a view.
 */
class ZoomController() {

    /**
     * The view to zoom in/out.
     */
    var zoomedView: View? = null

    /**
     * The parent layout that the zoomed view is put back into.
     */
    var parentLayout: ViewGroup? = null

    /**
     * The [Dialog] used for zooming.
     */
    var dialog: Dialog? = null

    /**
     * The background view for the Dialog.
     */
    var backgroundView: View? = null

    /**
     * Indicates whether the controller is zooming at the moment or not.
     */
    var isZooming: Boolean = false

    /**
     * The starting location of the zoomedView.
     */
    var startLocation: IntArray? = null

    /**
     * The target location of the zoomedView.
     */
    var endLocation: IntArray? = null

    /**
     * The index of the zoomedView in the parentLayout.
     */
    var childIndex: Int? = 0

    var originalIndex: Int = 0

    var pivotX: Float = 0F

    var pivotY: Float = 0F

    /**
     * The original [ViewGroup.LayoutParams] of the zoomedView.
     */
    var originalLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * The [FrameLayout.LayoutParams] of the zoomedView that are used for zooming.
     */
    var zoomLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * The placeHolder view for the zoomedView.
     */
    var placeHolder: View? = null

    /**
     * Stores the [ScaleListener]s.
     */
    val scaleListeners = ArrayList<ScaleListener>()

    /**
     * Stores the [TouchListener]s.
     */
    val touchListeners = ArrayList<TouchListener>()

    /**
     * Stores the [ResetListener]s.
     */
    val resetListeners = ArrayList<ResetListener>()

    /**
     * The minimum scale.
     */
    val minScale: Float = DEFAULT_MIN_SCALE

    /**
     * The maximum scale.
     */
    val maxScale: Float = DEFAULT_MAX_SCALE

    /**
     * The scale factor value.
     */
    val scaleFactor: Float = DEFAULT_SCALE_FACTOR

    /**
     * The maximum alpha for the background view.
     */
    val maxAlpha: Float = DEFAULT_MAX_ALPHA

    /**
     * Background color of the zoom dialog.
     */
    val backgroundColor = DEFAULT_COLOR

    /**
     * The theme style for the zoom dialog.
     */
    var themeStyle = DEFAULT_STYLE

    /**
     * The last active pointerId.
     */
    var activePointerId = INVALID_POINTER_ID

    /**
     * Duration for the animations.
     */
    val animDuration = DEFAULT_ANIMATION_DURATION

    /**
     * The delay before the placeholder cleanup runs after the zoom animation ends.
     */
    val animDelay = DEFAULT_ANIMATION_DELAY

    /**
     * Indicates whether to use a placeHolder view for the zooming animation or not.
     *
     *  Enabled by default.
     */
    val usePlaceHolder = DEFAULT_USE_PLACEHOLDER

    /**
     * Indicates the dismiss threshold value.
     *
     *  -10 by default.
     */
    var dismissThreshold = DEFAULT_DISMISS_THRESHOLD

    /**
     * Whether zooming is enabled.
     *
     * Enabled by default.
     */
    val enabled: Boolean = DEFAULT_ENABLED

    /**
     * A Listener for touch events.
     */
    fun interface TouchListener {

        /**
         * A callback for a touch update.
         */
        @Suppress("unused")
        operator fun invoke()
    }

    /**
     * A Listener for scaling states.
     */
    fun interface ScaleListener {

        /**
         * A callback for the scaling state of the [zoomedView].
         */
        @Suppress("unused")
        operator fun invoke()
    }

    /**
     * A Listener for when the zoom is reset.
     */
    fun interface ResetListener {

        /**
         * A callback for the reset of the zoom.
         */
        @Suppress("unused")
        operator fun invoke()
    }

    /**
     * Resets the values in the class.
     */
    fun resetZoom() {
        // Dismisses the captured dialog first, then drops the controller's reference.
        dialog?.apply {
            dismiss()
            dialog = null
        }

        backgroundView = null
        placeHolder = null

        // Invalidates so the view redraws with its final state before the reference is dropped.
        zoomedView?.apply {
            invalidate()
            zoomedView = null
        }

        // Cleared last, after every reference has been released.
        isZooming = false
    }

    /**
     * Calls the callback functions in [TouchListener]s.
     */
    fun notifyTouchListeners(scale: Float, event: MotionEvent?) {

        // Listeners fire only while a view is held; scale and event are not passed on.
        if (zoomedView == null)
            return

        for (l in touchListeners)
            l()

    }

    /**
     * Calls the callback functions in [ScaleListener]s.
     */
    fun notifyScaleListeners() {
        // Scale listeners are likewise skipped once zoomedView is null.
        if (zoomedView == null)
            return

        for (l in scaleListeners)
            l()

    }

    /**
     * Applies one frame of the zooming animation.
     */
    fun applyZoomFrame(fraction: Float, startScaleY: Float, startScaleX: Float,
                       startLeft: Int, startTop: Int, endLeft: Int, endTop: Int) {
        // Scale runs linearly from the start value to 1; startScaleX 0.5 at fraction 0.5 gives
        // 0.75.
        zoomedView?.apply {
            scaleX = startScaleX + fraction * (1f - startScaleX)
        }
        zoomedView?.apply {
            scaleY = startScaleY + fraction * (1f - startScaleY)
        }

        // Needs zoomedView non-null here; callers check it before each frame.
        zoomedView!!.apply {
            notifyTouchListeners(scaleX, null)
        }

        // Margins move linearly too; startLeft 100, endLeft 300, fraction 0.25 gives 150.
        updateLayoutMargins(startLeft + fraction * (endLeft - startLeft),
                startTop + fraction * (endTop - startTop))
    }

    /**
     * Updates the layout margins for the [zoomedView].
     */
    fun updateLayoutMargins(left: Float, top: Float) {
        zoomedView?.apply {
            zoomLayoutParams?.apply {
                // toInt truncates toward zero, so 150.9 becomes 150.
                leftMargin = left.toInt()
                topMargin = top.toInt()
                // The params are assigned back so the margin change is applied to the view.
                zoomedView?.layoutParams = this
            }
        }
    }

    /**
     * Defaults behind val members stay fixed for every instance; only themeStyle and
     * dismissThreshold are var.
     */
    companion object {
        /**
         * @see [minScale]
         */
        const val DEFAULT_MIN_SCALE = -1F

        /**
         * @see [maxScale]
         */
        const val DEFAULT_MAX_SCALE = 1F

        /**
         * @see [scaleFactor]
         */
        const val DEFAULT_SCALE_FACTOR = 6F

        /**
         * The maximum alpha for the background view.
         *
         * @see [maxAlpha]
         */
        const val DEFAULT_MAX_ALPHA = 0.8F

        /**
         * The default background color of the zoom dialog.
         *
         * @see [backgroundColor]
         */
        const val DEFAULT_COLOR = Color.BLACK

        /**
         * The default theme style of the zoom dialog.
         *
         * @see [themeStyle]
         */
        @StyleRes
        val DEFAULT_STYLE = R.style.ZoomLayoutStyle

        /**
         * Invalid pointer id.
         *
         * @see [activePointerId]
         */
        const val INVALID_POINTER_ID = -1L

        /**
         * The default animation duration.
         *
         * @see [animDuration]
         */
        const val DEFAULT_ANIMATION_DURATION = 80L

        /**
         * The default delay for the animations.
         *
         * @see [animDelay]
         */
        const val DEFAULT_ANIMATION_DELAY = 30L

        /**
         * Indicates whether to use a placeHolder.
         */
        const val DEFAULT_USE_PLACEHOLDER = true

        /**
         * -10 by default.
         *
         * @see [dismissThreshold]
         */
        const val DEFAULT_DISMISS_THRESHOLD = -10F

        /**
         * `true` by default.
         *
         * @see [enabled]
         */
        const val DEFAULT_ENABLED = true
    }
}
