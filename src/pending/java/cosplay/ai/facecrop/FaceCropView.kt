/*
 * Shows a bitmap behind a crop rectangle, darkens everything outside it and draws a rule-of-thirds
 * grid over it. Gestures move and zoom the bitmap, never the crop rectangle. bitmapMatrix maps
 * bitmap pixels into view coordinates, and the face rectangles are stored in view coordinates and
 * re-mapped whenever that matrix changes. Each change reports a Conditions value through
 * observeConditions. Callers set the bitmap first (layout also resets the framing), then the face
 * list, then setFaceRect, which frames the face, enables dragging and allows setAspectRatio.
 */
package cosplay.ai.facecrop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import cosplay.ai.facecrop.model.AnimatableRectF
import cosplay.ai.facecrop.model.AspectRatio
import cosplay.ai.facecrop.model.Conditions
import cosplay.ai.facecrop.model.DraggingState
import cosplay.ai.facecrop.util.BitmapGestureHandler
import cosplay.ai.facecrop.util.animateTo
import cosplay.ai.facecrop.util.animateToMatrix
import cosplay.ai.facecrop.util.area
import cosplay.ai.facecrop.util.getDp2px
import cosplay.ai.facecrop.util.min

import helpers.copy

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class FaceCropView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {

    companion object {
        /**
         * The smallest allowed crop side in bitmap pixels is the bitmap's longer side divided by
         * this, e.g. 3000 px / 15 = 200 px.
         */
        private const val MAX_SCALE = 15f
        /**
         * A face counts as inside the crop when more than 70% of its area overlaps the crop.
         */
        private const val INTERSECT_AREA_RATIO = 0.7f
    }

    private var bitmap: Bitmap? = null

    /**
     * Set true only by setFaceRect; setAspectRatio does nothing until then.
     */
    var rectReady = false
    private var isUserChangeInitialCropArea = false
    var observeConditions: ((Conditions) -> Unit)? = null

    /**
     * Inner drawing size: the measured size minus the margin on both sides, set in onSizeChanged.
     */
    private var viewHeight = 0f
    private var viewWidth = 0f

    private var selectedAspectRatio = AspectRatio.ASPECT_FREE
    private val targetRect = AnimatableRectF()
    /**
     * Horizontal scale of the matrix setFaceRect animates to; conditionsMayChange reports
     * ZOOM_IN_MORE once the current scale is at most half of it.
     */
    private var initialScale = 1f
    private val values = FloatArray(9)
    private val intersectRect = AnimatableRectF()
    /**
     * Face rectangles in view coordinates, kept in step with bitmapMatrix by
     * updateFaceListPositions.
     */
    private val faceRectList = ArrayList<RectF>()
    /**
     * The matrix the face rectangles were last mapped with, so the next update can undo it.
     */
    private val lastBitmapMatrix = Matrix()
    private val inverseTmpMatrix = Matrix()

    private val faceRectsPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    private val cropRectOnOriginalBitmapMatrix = Matrix()
    /**
     * The crop rectangle in view coordinates; it is drawn, masked around and must stay covered by
     * the bitmap.
     */
    private val unionFaceSquare = AnimatableRectF()
    private val bitmapMinRect = RectF()
    /**
     * Bitmap bounds in its own pixels, anchored at the origin; 1x1 when no bitmap is set.
     */
    private val bitmapRect = RectF()
    private val viewRect = RectF()
    internal val bitmapMatrix = Matrix()
    internal val emptyPaint = Paint().apply { isAntiAlias = true }

    private val marginInPixelSize: Float = 24.getDp2px()
    /**
     * Touches go to the gesture handler only in DraggingBitmap, which setFaceRect switches on.
     */
    private var draggingState: DraggingState = DraggingState.Idle

    private val zoomFocusPoint = FloatArray(2)
    private val zoomInverseMatrix = Matrix()

    /* Grid settings */
    private val gridLineWidthInPixel = 1.getDp2px()
    private val cropPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = gridLineWidthInPixel
        style = Paint.Style.STROKE
    }
    private val maskBackgroundColor = ContextCompat.getColor(context, R.color.colorCropAlpha)

    private val bitmapGestureListener = object : BitmapGestureHandler.BitmapGestureListener {
        override fun onEnd() {
            settleDraggedBitmap()
        }

        override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
            // stop zooming in once the crop area would fall below the minimum bitmap size
            if (isBitmapScaleExceedMaxLimit(scaleFactor))
                return
            isUserChangeInitialCropArea = true

            // The focus arrives in view coordinates; mapping it through the inverse gives the
            // bitmap point under the fingers, and preScale around that bitmap point keeps it fixed
            // on screen while zooming.
            zoomInverseMatrix.reset()
            bitmapMatrix.invert(zoomInverseMatrix)
            zoomFocusPoint[0] = focusX
            zoomFocusPoint[1] = focusY
            zoomInverseMatrix.mapPoints(zoomFocusPoint)
            bitmapMatrix.preScale(
                scaleFactor,
                scaleFactor,
                zoomFocusPoint[0],
                zoomFocusPoint[1]
            )
            updateFaceListPositions()
            notifyCropRectChanged()
            invalidate()
        }

        override fun onScroll(distanceX: Float, distanceY: Float) {
            isUserChangeInitialCropArea = true
            // postTranslate acts after the existing scale, so the shift is in screen pixels
            // whatever the zoom.
            bitmapMatrix.postTranslate(-distanceX, -distanceY)
            updateFaceListPositions()
            conditionsMayChange()
            invalidate()
        }
    }

    private val bitmapGestureHandler = BitmapGestureHandler(context, bitmapGestureListener)

    private val biggestSquare = AnimatableRectF()
    private val initialUnionSquare = RectF()

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
    }

    /**
     * Maps the crop rectangle from view coordinates back into bitmap pixels through the inverse of
     * bitmapMatrix.
     */
    private fun getCropSizeOriginal(): RectF {
        return RectF().apply {
            cropRectOnOriginalBitmapMatrix.reset()
            bitmapMatrix.invert(cropRectOnOriginalBitmapMatrix)
            cropRectOnOriginalBitmapMatrix.mapRect(this, unionFaceSquare)
        }
    }

    /**
     * Crop in bitmap pixels, each edge rounded and clamped to the bitmap; a NaN edge falls back to
     * the bitmap edge. Example: left -3.4 rounds to -3, below 0, so becomes 0; right 1023.6 on a
     * 1024-wide bitmap rounds to 1024 and is kept.
     */
    val cropRectangle: RectF
        get() {
            val originCrop = getCropSizeOriginal()
            originCrop.set(
                if (originCrop.left.isNaN() || originCrop.left.roundToInt() < bitmapRect.left) {
                    bitmapRect.left.toInt().toFloat()
                } else {
                    originCrop.left.roundToInt().toFloat()
                },
                if (originCrop.top.isNaN() || originCrop.top.roundToInt() < bitmapRect.top) {
                    bitmapRect.top.toInt().toFloat()
                } else {
                    originCrop.top.roundToInt().toFloat()
                },
                if (originCrop.right.isNaN() || originCrop.right.roundToInt() > bitmapRect.right) {
                    bitmapRect.right.toInt().toFloat()
                } else {
                    originCrop.right.roundToInt().toFloat()
                },
                if (originCrop.bottom.isNaN() || originCrop.bottom.roundToInt() > bitmapRect.bottom) {
                    bitmapRect.bottom.toInt().toFloat()
                } else {
                    originCrop.bottom.roundToInt().toFloat()
                }
            )
            return originCrop
        }

    /**
     * Returns the live field, so a caller that mutates it changes this view's bitmap bounds.
     */
    val currBitmapRect: RectF
        get() = bitmapRect

    /**
     * Free ratio uses the bitmap's own proportions, e.g. 4000x3000 gives 1.333:1. The crop becomes
     * the largest rectangle of that ratio inside the inner area, centred in the view: inner
     * 1000x1500 with 4:3 gives 1000x750. The bitmap scale is the larger ratio so the bitmap covers
     * the crop: max(1000/4000, 750/3000) = 0.25. Matrix and crop both animate there.
     */
    private fun aspectRatioChanged() {
        val widthRatio: Float
        val heightRatio: Float
        if (selectedAspectRatio == AspectRatio.ASPECT_FREE) {
            widthRatio =
                bitmapRect.width() / minOf(bitmapRect.width(), bitmapRect.height())
            heightRatio =
                bitmapRect.height() / minOf(bitmapRect.width(), bitmapRect.height())
        } else {
            widthRatio = selectedAspectRatio.widthRatio
            heightRatio = selectedAspectRatio.heightRatio
        }

        var newCropWidth = viewWidth
        var newCropHeight = viewHeight

        val bitmapRatio = widthRatio / heightRatio
        val viewRatio = viewWidth / viewHeight
        if (bitmapRatio > viewRatio) {
            newCropHeight = (newCropWidth * heightRatio) / widthRatio
        } else {
            newCropWidth = (newCropHeight * widthRatio) / heightRatio
        }
        val deltaX: Float = newCropWidth
        val deltaY: Float = newCropHeight
        val left = viewRect.centerX() - deltaX / 2
        val top = viewRect.centerY() - deltaY / 2
        targetRect.set(left + 0f, top + 0f, left + deltaX, top + deltaY)

        val matrix = Matrix()
        val scale = max(
            targetRect.width() / bitmapRect.width(),
            targetRect.height() / bitmapRect.height()
        )
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            (viewWidth - bitmapRect.width() * scale) / 2 + marginInPixelSize,
            (viewHeight - bitmapRect.height() * scale) / 2 + marginInPixelSize
        )
        bitmapMatrix.animateToMatrix(matrix) {
            invalidate()
            updateFaceListPositions()
        }
        unionFaceSquare.animateTo(targetRect) {
            invalidate()
            notifyCropRectChanged()
        }
        targetRect.setEmpty()
    }

    /**
     * Checks run in priority order, so only one Conditions value is reported per call.
     */
    private fun conditionsMayChange() {
        var containsFaceCounter = 0
        var zoomOutCounter = 0
        val iterator = faceRectList.iterator()
        while (iterator.hasNext()) {
            val faceRect = iterator.next()
            // A face counts toward zoom-out only once the crop's area differs from the framed one
            // by more than 75 square pixels; with every face counted, or with an empty face list,
            // ZOOM_OUT_MORE wins.
            if (faceRect.area() > unionFaceSquare.area() && abs(unionFaceSquare.area() - initialUnionSquare.area()) > 75) {
                zoomOutCounter++
            }
            if (intersectRect.setIntersect(unionFaceSquare, faceRect)) {
                // An intersection equal to the whole crop, i.e. a face that covers the entire
                // crop, is not counted as contained.
                if (intersectRect != unionFaceSquare && intersectRect.area() / faceRect.area() > INTERSECT_AREA_RATIO) {
                    containsFaceCounter++
                }
            }
        }
        bitmapMatrix.getValues(values)
        if (zoomOutCounter == faceRectList.size) {
            observeConditions?.invoke(Conditions.ZOOM_OUT_MORE)
        } else if (containsFaceCounter == 0) {
            observeConditions?.invoke(Conditions.NOT_CONTAINS_FACE)
        } else if (values[Matrix.MSCALE_X] * 2 <= initialScale) {
            observeConditions?.invoke(Conditions.ZOOM_IN_MORE)
        } else {
            observeConditions?.invoke(Conditions.SUCCESS)
        }
    }

    /**
     * Draws the crop border plus two vertical and two horizontal lines at thirds of its width and
     * height.
     */
    private fun drawGrid(canvas: Canvas) {
        canvas.drawRect(unionFaceSquare, cropPaint)
        canvas.drawLine(
            unionFaceSquare.left + unionFaceSquare.width() / 3,
            unionFaceSquare.top,
            unionFaceSquare.left + unionFaceSquare.width() / 3,
            unionFaceSquare.bottom,
            cropPaint
        )
        canvas.drawLine(
            unionFaceSquare.left + unionFaceSquare.width() * 2 / 3,
            unionFaceSquare.top,
            unionFaceSquare.left + unionFaceSquare.width() * 2 / 3,
            unionFaceSquare.bottom,
            cropPaint
        )
        canvas.drawLine(
            unionFaceSquare.left,
            unionFaceSquare.top + unionFaceSquare.height() / 3,
            unionFaceSquare.right,
            unionFaceSquare.top + unionFaceSquare.height() / 3,
            cropPaint
        )
        canvas.drawLine(
            unionFaceSquare.left,
            unionFaceSquare.top + unionFaceSquare.height() * 2 / 3,
            unionFaceSquare.right,
            unionFaceSquare.top + unionFaceSquare.height() * 2 / 3,
            cropPaint
        )
    }

    /**
     * Fit scale so the whole bitmap shows in the inner area, centred, with the margin added back:
     * a 4000x3000 bitmap in 1000x1500 gets min(0.25, 0.5) = 0.25, i.e. 1000x750.
     */
    private fun initializeBitmapMatrix() {
        val currScale =
            minOf(viewWidth / bitmapRect.width(), viewHeight / bitmapRect.height())
        bitmapMatrix.setScale(currScale, currScale)
        val left = (viewWidth - bitmapRect.width() * currScale) / 2 + marginInPixelSize
        val top = (viewHeight - bitmapRect.height() * currScale) / 2 + marginInPixelSize
        bitmapMatrix.postTranslate(left, top)
    }

    /**
     * The crop starts as the whole on-screen bitmap.
     */
    private fun initializeCropRect() {
        val tempRect = RectF(0f, 0f, bitmapRect.width(), bitmapRect.height())
        bitmapMatrix.mapRect(unionFaceSquare, tempRect)
        notifyCropRectChanged()
    }

    /**
     * Applies the proposed factor to a copy and measures the crop in bitmap pixels; no pivot is
     * needed because that size depends only on the scale. With a 200 px limit, a zoom that leaves
     * the crop 190 bitmap pixels wide is refused.
     */
    private fun isBitmapScaleExceedMaxLimit(scaleFactor: Float): Boolean {
        val tempMatrix = bitmapMatrix.copy()
        tempMatrix.preScale(scaleFactor, scaleFactor)
        val matrixNew = Matrix()
        tempMatrix.invert(matrixNew)
        val cropInOriginal = RectF()
        matrixNew.mapRect(cropInOriginal, unionFaceSquare)
        return min(
            cropInOriginal.width(),
            cropInOriginal.height()
        ) <= bitmapMinRect.width()
    }

    private fun notifyCropRectChanged() {
        conditionsMayChange()
    }

    // scales and moves the bitmap back so that it covers the crop square
    private fun settleDraggedBitmap() {
        val pinnedBitmapRect = RectF()
        // Current on-screen bounds of the bitmap.
        bitmapMatrix.mapRect(pinnedBitmapRect, bitmapRect)

        // Only grows the bitmap when it is smaller than the crop, e.g. 800 px wide under a 1000 px
        // crop gives 1.25.
        val pinnedScale = if (pinnedBitmapRect.width() < unionFaceSquare.width() || pinnedBitmapRect.height() < unionFaceSquare.height()) {
            val scale = max(
                unionFaceSquare.width() / pinnedBitmapRect.width(),
                unionFaceSquare.height() / pinnedBitmapRect.height()
            )
            scale
        } else 1f

        val scaledRect = RectF()
        val pinningMatrix = Matrix()
        pinningMatrix.setScale(pinnedScale, pinnedScale)
        pinningMatrix.mapRect(scaledRect, pinnedBitmapRect)

        var dx = 0f
        var dy = 0f

        // Offsets are measured on the already scaled bounds, so they also absorb the shift caused
        // by scaling about the view origin; the final matrix applies that same scale and then
        // these offsets.
        if (scaledRect.left > unionFaceSquare.left) dx = unionFaceSquare.left - scaledRect.left
        if (scaledRect.right < unionFaceSquare.right) dx =
            unionFaceSquare.right - scaledRect.right

        if (scaledRect.top > unionFaceSquare.top) dy = unionFaceSquare.top - scaledRect.top
        if (scaledRect.bottom < unionFaceSquare.bottom) dy =
            unionFaceSquare.bottom - scaledRect.bottom

        val toMatrix = bitmapMatrix.copy()
        val tempMatrix = Matrix().apply {
            setScale(pinnedScale, pinnedScale)
            postTranslate(dx, dy)
        }
        toMatrix.postConcat(tempMatrix)
        bitmapMatrix.animateToMatrix(toMatrix, {
            updateFaceListPositions()
            notifyCropRectChanged()
            invalidate()
        }, {})
    }

    /**
     * Each rectangle is mapped back into bitmap space with the inverse of the previous matrix,
     * then forward with the current one; lastBitmapMatrix must match the matrix used to map them
     * last.
     */
    private fun updateFaceListPositions() {
        lastBitmapMatrix.invert(inverseTmpMatrix)
        faceRectList.forEach {
            inverseTmpMatrix.mapRect(it)
            bitmapMatrix.mapRect(it)
        }
        lastBitmapMatrix.set(bitmapMatrix)
        invalidate()
    }

    /**
     * The bitmap draws first, then the mask everywhere except the crop (DIFFERENCE clip), then the
     * grid on top.
     */
    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            if (!it.isRecycled) {
                canvas.drawBitmap(it, bitmapMatrix, emptyPaint)
            }
        }

        canvas.save()
        canvas.clipRect(unionFaceSquare, Region.Op.DIFFERENCE)
        canvas.drawColor(maskBackgroundColor)
        canvas.restore()

        drawGrid(canvas)
    }

    /**
     * Recomputes the inner area and the largest centred square, then resets the matrix and crop,
     * replacing any earlier framing or gesture.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = measuredWidth.toFloat() - marginInPixelSize * 2
        viewHeight = measuredHeight.toFloat() - marginInPixelSize * 2

        viewRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        val smallestSide = min(viewWidth, viewHeight)

        // Largest square that fits the inner area, centred in the full view; setFaceRect animates
        // the crop to it.
        biggestSquare.set(
            viewRect.centerX() - smallestSide / 2.toFloat(),
            viewRect.centerY() - smallestSide / 2.toFloat(),
            viewRect.centerX() + smallestSide / 2.toFloat(),
            viewRect.centerY() + smallestSide / 2.toFloat()
        )

        initializeBitmapMatrix()
        initializeCropRect()

        invalidate()
    }

    /**
     * Every non-null event is consumed, even before dragging is enabled, so the view keeps
     * receiving the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (draggingState == DraggingState.DraggingBitmap) {
                bitmapGestureHandler.onTouchEvent(event)
                invalidate()
            }
            return true
        }
        return false
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        if (rectReady.not())
            return
        selectedAspectRatio = aspectRatio
        aspectRatioChanged()
        invalidate()
    }

    /**
     * bitmapMinRect is a square whose side is the zoom-in limit used by
     * isBitmapScaleExceedMaxLimit.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        bitmapRect.set(
            0f,
            0f,
            this.bitmap?.width?.toFloat() ?: 1f,
            this.bitmap?.height?.toFloat() ?: 1f
        )
        val minSize = max(bitmapRect.width(), bitmapRect.height()) / MAX_SCALE
        bitmapMinRect.set(0f, 0f, minSize, minSize)
        initializeBitmapMatrix()
        initializeCropRect()
        invalidate()
    }

    /**
     * Inputs are in bitmap pixels; they are copied, so the caller's rectangles are never mutated,
     * and mapped into view coordinates with the current matrix, which is recorded first as the
     * starting point for later updates.
     */
    fun setFaceList(list: List<RectF>) {
        lastBitmapMatrix.set(bitmapMatrix)
        faceRectList.clear()
        list.forEach { faceRectList.add(RectF(it)) }
        faceRectList.forEach { bitmapMatrix.mapRect(it) }
        invalidate()
    }

    /**
     * The rect is in bitmap pixels. Example: a face 200 view px wide and a 1000 px biggestSquare
     * give a zoom of 5 about the face centre, then a shift that centres it on biggestSquare.
     */
    fun setFaceRect(rect: RectF) {
        unionFaceSquare.set(rect)
        bitmapMatrix.mapRect(unionFaceSquare)
        val zoomSale = biggestSquare.width() / unionFaceSquare.width()
        val dx = biggestSquare.centerX() - unionFaceSquare.centerX()
        val dy = biggestSquare.centerY() - unionFaceSquare.centerY()

        val tempMatrix = Matrix()
        tempMatrix.postScale(zoomSale, zoomSale, unionFaceSquare.centerX(), unionFaceSquare.centerY())
        tempMatrix.postTranslate(dx, dy)

        val copyMatrix = Matrix(bitmapMatrix)
        copyMatrix.postConcat(tempMatrix)
        copyMatrix.getValues(values)
        // Read from the target matrix, not the current one, so it is the scale after framing.
        initialScale = values[Matrix.MSCALE_X]

        bitmapMatrix.animateToMatrix(copyMatrix, {
            invalidate()
            updateFaceListPositions()
        }, {})

        unionFaceSquare.animateTo(biggestSquare) {
            // Recorded from inside the crop's animation callback, so it holds the crop as that
            // animation leaves it; conditionsMayChange compares against it.
            initialUnionSquare.set(unionFaceSquare)
            notifyCropRectChanged()
            invalidate()
        }
        // bitmap dragging is enabled after a short delay
        postDelayed({
            draggingState = DraggingState.DraggingBitmap
        }, 500)

        rectReady = true
        invalidate()
    }
}
