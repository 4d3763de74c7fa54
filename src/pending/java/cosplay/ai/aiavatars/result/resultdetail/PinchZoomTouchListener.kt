/*
 * Implements pinch-to-zoom on the fragment's root view using one ZoomController kept in
 * ZoomControllerHolder and reused across touches. On the first two-pointer event with nothing
 * zoomed, it picks a target, lifts it out of its parent into a full-screen dialog over a
 * transparent background, leaves a PlaceHolderView in its old slot, and records the start
 * position, finger distance and finger midpoint. Later two-pointer events scale and move the view
 * relative to those recorded values and fade the background in. When fewer than two pointers
 * remain, a ValueAnimator with the controller's listeners takes the view back to its start
 * position.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.text.platform.k_2
import com.aghajari.zoomhelper.PlaceHolderView
import u5.ZoomAnimationEndListener
import u5.ZoomAnimationUpdateListener
import u5.ZoomController
import zoom.ZoomTags
import zoomstate.ZoomControllerHolder

class PinchZoomTouchListener(val fragment: ResultDetailFragmentAll) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // When the view model reports zoom disabled, the event is not consumed and falls through
        // to the final return false.
        if (!fragment.viewModel.zoomDisabled) {
            // The controller is created once and kept in the holder, so zoom state carries from
            // one touch event to the next.
            if (ZoomControllerHolder.instance == null) {
                ZoomControllerHolder.instance = ZoomController()
            }
            val controller = ZoomControllerHolder.instance!!
            if (fragment.view == null) return false

            // The search starts from the fragment's root view, not the view passed in, and this
            // view also supplies the context.
            val v = fragment.requireView()
            // A disabled controller consumes events only while isZooming is true.
            if (!controller.enabled) return controller.isZooming

            val context = v.context
            // A negative duration means none has been set, so the platform short animation time is
            // read once and stored on the controller.
            if (controller.animDuration < 0L) {
                controller.animDuration =
                    context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            }
            // Only the first two pointers' coordinates are used, even if more fingers are down.
            if (event.pointerCount >= 2) {
                if (controller.zoomedView == null) {
                    // Look for a zoomable view under both pointers, skipping layouts marked to be skipped
                    val targetView = run search@{
                        // Only the root view is checked. If k_2.b accepts both points and the root
                        // is tagged zoomable, the root is the target; otherwise, for a ViewGroup,
                        // k_2.a's result is used. A skip_zoom_layout tag excludes both options.
                        val parents = arrayOf(v)
                        if (parents.isNotEmpty()) {
                            val coord1 = MotionEvent.PointerCoords()
                            event.getPointerCoords(0, coord1)
                            val coord2 = MotionEvent.PointerCoords()
                            event.getPointerCoords(1, coord2)
                            for (parent in parents) {
                                if (parent.getTag(ZoomTags.skip_zoom_layout) == null) {
                                    if (k_2.b(parent, coord1.x, coord1.y, coord2.x, coord2.y) &&
                                        parent.getTag(ZoomTags.zoomable) != null
                                    ) {
                                        return@search parent
                                    }
                                    if (parent is ViewGroup) {
                                        val child = k_2.a(parent, coord1.x, coord1.y, coord2.x, coord2.y)
                                        if (child != null) return@search child
                                    }
                                }
                            }
                        }
                        null
                    } ?: return false
                    controller.zoomedView = targetView
                    // Setting the -10 sentinel forces the first scaling event to update the
                    // background alpha.
                    controller.dismissThreshold = -10F
                    controller.isZooming = false
                    val startLocation = IntArray(2)
                    targetView.getLocationOnScreen(startLocation)
                    controller.startLocation = startLocation
                    // The background fills the dialog and starts fully transparent; its alpha
                    // rises later as the scale moves away from 1.
                    val backgroundContainer = FrameLayout(context)
                    val background = View(context)
                    controller.backgroundView = background
                    background.setBackgroundColor(controller.backgroundColor)
                    controller.backgroundView?.alpha = 0f
                    backgroundContainer.addView(
                        controller.backgroundView,
                        FrameLayout.LayoutParams(-1, -1)
                    )
                    controller.dialog = android.app.Dialog(context, controller.themeStyle)
                    controller.dialog?.addContentView(
                        backgroundContainer,
                        ViewGroup.LayoutParams(-1, -1)
                    )

                    // zoomedView was assigned just above, so the reset listeners run here before
                    // the dialog is shown.
                    if (controller.zoomedView != null) {
                        for (adapter in controller.resetListeners) {
                            adapter.onReset()
                        }
                    }

                    controller.dialog?.show()
                    // The parent, the child index and the original layout params are saved so that
                    // the view can be put back into the same slot later.
                    val parentLayout = targetView.parent as ViewGroup
                    controller.parentLayout = parentLayout
                    controller.childIndex = parentLayout.indexOfChild(controller.zoomedView)
                    controller.originalLayoutParams = targetView.layoutParams
                    // In the dialog, the view keeps its size and is placed by margins at its
                    // on-screen position, so it does not appear to jump when it is lifted out.
                    val params = FrameLayout.LayoutParams(targetView.width, targetView.height)
                    controller.zoomLayoutParams = params
                    params.leftMargin = controller.startLocation!![0]
                    controller.zoomLayoutParams?.topMargin = controller.startLocation!![1]

                    controller.placeHolder = PlaceHolderView(targetView)
                    controller.placeHolder?.setEnabled(controller.usePlaceHolder)
                    val childIndex = controller.childIndex ?: 0
                    // The placeholder takes the original index and params, so the siblings keep
                    // their layout. The target must be removed from its parent before it is added
                    // to the container, because a view can have only one parent.
                    controller.parentLayout?.addView(
                        controller.placeHolder,
                        childIndex,
                        controller.originalLayoutParams
                    )
                    controller.parentLayout?.removeView(targetView)
                    backgroundContainer.addView(
                        controller.zoomedView,
                        controller.zoomLayoutParams
                    )
                    if (controller.usePlaceHolder) {
                        targetView.postDelayed(
                            { controller.zoomedView?.visibility = View.INVISIBLE },
                            controller.placeHolderDelay
                        )
                    }

                    val endLocation = IntArray(2)
                    val coordinates = kotlin.arrayOfNulls<MotionEvent.PointerCoords>(2)
                    for (index in coordinates.indices) {
                        val coord = MotionEvent.PointerCoords()
                        event.getPointerCoords(index, coord)
                        coordinates[index] = coord
                    }
                    val coord1 = coordinates[0]!!
                    val coord2 = coordinates[1]!!
                    val xDist = coord1.x.toDouble() - coord2.x.toDouble()
                    val yDist = coord1.y.toDouble() - coord2.y.toDouble()
                    // originalIndex stores the starting finger distance in whole pixels; for
                    // example, pointers at (100,100) and (400,500) give sqrt(300² + 400²) = 500,
                    // and their midpoint (250,300) becomes endLocation.
                    controller.originalIndex = (kotlin.math.sqrt(
                        xDist * xDist + yDist * yDist
                    )).toInt()
                    endLocation[0] = ((coord1.x + coord2.x) / 2).toInt()
                    endLocation[1] = ((coord1.y + coord2.y) / 2).toInt()
                    controller.endLocation = endLocation
                    // The pivot is pointer 0's raw screen position relative to the view's top-left
                    // corner at lift-out.
                    controller.pivotX = event.rawX - controller.startLocation!![0].toFloat()
                    controller.pivotY = event.rawY - controller.startLocation!![1].toFloat()
                    controller.notifyScaleListeners()
                } else {
                    // The pinch is already running, so only the current distance and midpoint are
                    // measured and compared with the recorded ones.
                    val endLocation = IntArray(2)
                    val coordinates = kotlin.arrayOfNulls<MotionEvent.PointerCoords>(2)
                    for (index in coordinates.indices) {
                        val coord = MotionEvent.PointerCoords()
                        event.getPointerCoords(index, coord)
                        coordinates[index] = coord
                    }
                    val coord1 = coordinates[0]!!
                    val coord2 = coordinates[1]!!
                    endLocation[0] = ((coord2.x + coord1.x) / 2).toInt()
                    endLocation[1] = ((coord2.y + coord1.y) / 2).toInt()
                    val xDist = coord2.x.toDouble() - coord1.x.toDouble()
                    val yDist = coord2.y.toDouble() - coord1.y.toDouble()
                    // Distance is truncated to whole pixels before comparing with the initial one
                    val pinchDist = kotlin.math.sqrt(xDist * xDist + yDist * yDist).toInt().toDouble()
                    // This is the relative change from the starting distance: with originalIndex
                    // 500 and fingers now 750 apart, currentScale is 0.5 and scale1 is 1.5.
                    val currentScale =
                        (pinchDist - controller.originalIndex) / controller.originalIndex
                    controller.zoomedView?.pivotX = controller.pivotX
                    controller.zoomedView?.pivotY = controller.pivotY
                    val scale1 = 1 + currentScale
                    // A value of -1 for maxScale or minScale leaves that bound unapplied.
                    val scale2 = if (controller.maxScale != -1f) {
                        kotlin.math.max(controller.maxScale.toDouble(), scale1.toDouble())
                            .toFloat()
                    } else scale1.toFloat()
                    val scale3 = if (controller.minScale != -1f) {
                        kotlin.math.min(controller.minScale.toDouble(), scale2.toDouble())
                            .toFloat()
                    } else scale2
                    // scale1 is at least 0, and the clamp lifts 0, for fingers touching, to the
                    // smallest positive float.
                    val scale4 = Float.MIN_VALUE.coerceAtLeast(scale3)
                    val finalScale = Float.MAX_VALUE.coerceAtMost(scale4)
                    controller.zoomedView?.scaleX = finalScale
                    controller.zoomedView?.scaleY = finalScale
                    // The view follows the finger midpoint: each margin is the start position plus
                    // how far the midpoint has moved. For example, with start (50,80) and the
                    // midpoint moving from (250,300) to (270,290), the margins become (70,70).
                    if (controller.endLocation != null && controller.startLocation != null) {
                        controller.updateLayoutMargins(
                            endLocation[0] - controller.endLocation!![0] + controller.startLocation!![0].toFloat(),
                            endLocation[1] - controller.endLocation!![1] + controller.startLocation!![1].toFloat()
                        )
                    }
                    controller.notifyTouchListeners(finalScale, event)
                    // -10 marks that no scale has been applied yet
                    if (controller.dismissThreshold == -10F || controller.dismissThreshold != finalScale) {
                        // Alpha is recomputed only when the scale changes, as |currentScale| /
                        // scaleFactor clamped to [0, maxAlpha]; for example, currentScale 0.5 with
                        // scaleFactor 2 gives 0.25 if maxAlpha allows it.
                        controller.dismissThreshold = finalScale
                        if (controller.backgroundView != null) {
                            controller.backgroundView!!.alpha = kotlin.math.max(
                                0f,
                                kotlin.math.min(
                                    controller.maxAlpha,
                                    kotlin.math.abs(currentScale / controller.scaleFactor).toFloat()
                                )
                            )
                        }
                    }
                }
            } else {
                // With fewer than two pointers and nothing zoomed, the event passes on.
                val zoomed = controller.zoomedView ?: return false
                // Only the first single-pointer event after a pinch starts the return animation;
                // while isZooming is true, later events skip this block and are consumed.
                if (!controller.isZooming) {
                    controller.dismissThreshold = -10F
                    if (controller.startLocation != null) {
                        controller.isZooming = true
                        // The current scale, margins and alpha are captured as the animation's
                        // starting values, and startLocation is captured as its target, so the
                        // view animates back to where it was lifted from.
                        val initialY = zoomed.scaleY
                        val initialX = controller.zoomedView!!.scaleX
                        val marginLeft = controller.zoomLayoutParams!!.leftMargin
                        val marginTop = controller.zoomLayoutParams!!.topMargin
                        val backgroundAlpha = controller.backgroundView!!.alpha
                        val endLocationX = controller.startLocation!![0]
                        val endLocationY = controller.startLocation!![1]
                        // The animator runs from 0 to 1 over animDuration; the update listener
                        // works from the captured values, and the end listener also receives the
                        // animator itself.
                        val animator = android.animation.ValueAnimator.ofFloat(0f, 1f)
                        animator.setDuration(controller.animDuration)
                        animator.addUpdateListener(
                            ZoomAnimationUpdateListener(
                                controller,
                                initialY,
                                initialX,
                                marginLeft,
                                marginTop,
                                endLocationX,
                                endLocationY,
                                backgroundAlpha
                            )
                        )
                        animator.addListener(
                            ZoomAnimationEndListener(
                                controller,
                                initialY,
                                initialX,
                                marginLeft,
                                marginTop,
                                endLocationX,
                                endLocationY,
                                animator
                            )
                        )
                        animator.start()
                        return true
                    }
                }
            }
            // While zoom is not disabled, this line consumes two-pointer events that are scaling a
            // view and single-pointer events that arrive while a view is zoomed.
            return true
        }
        return false
    }
}
