/*
 * Shows a bitmap under a fixed crop rectangle that the user frames by pinching and dragging the
 * image, with the area outside the crop dimmed and a thirds grid drawn on the crop. All geometry
 * hangs on bitmapMatrix, which maps bitmap pixels to view pixels: the crop rect and the face rects
 * are kept in view coordinates and are remapped whenever the matrix moves, and cropRectangle maps
 * the crop back to bitmap pixels. Callers set the bitmap, then the face list in bitmap
 * coordinates, then call setFaceRect, which zooms to a face, sets a 9:16 crop and after 500 ms
 * lets touches reach the gesture handler. After each zoom, scroll or settle animation the crop and
 * faces are checked and one Conditions value is sent to observeConditions.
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

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

import ui.helpers.copy

/**
 * Touches are ignored until setFaceRect has switched draggingState, and setAspectRatio does
 * nothing until rectReady is set there.
 */
class FaceCropViewVersion2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val faceRectsPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3F
    }

    private var isUserChangeInitialCropArea = false
    private val cropRectOnOriginalBitmapMatrix = Matrix()
    /**
     * Receives exactly one Conditions value each time the crop or the bitmap position is
     * re-evaluated.
     */
    var observeConditions : ((Conditions) -> Unit)? = null

    var rectReady = false

    /**
     * The crop rectangle in view coordinates; despite its name it is set from the whole bitmap, a
     * face rect or an aspect-ratio target.
     */
    private val unionFaceSquare = AnimatableRectF()

    /**
     * Width and height of the view minus marginInPixelSize on both sides, so crops and fits stay
     * inside the margins.
     */
    private var viewHeight = 0F
    private var viewWidth = 0F
    /**
     * A square whose side is the bitmap's longer side divided by MAX_SCALE; zooming in stops once
     * the crop would cover no more bitmap pixels than this on its shorter side.
     */
    private val bitmapMinRect = RectF(0f, 0f, 0f, 0f)
    private var selectedAspectRatio: AspectRatio = AspectRatio.ASPECT_FREE
    private val bitmapRect = RectF(0f, 0f, 0f, 0f)
    private val viewRect = RectF(0f, 0f, 0f, 0f)
    private val bitmapMatrix = Matrix()
    private val emptyPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val marginInPixelSize = getDp2px(24)
    private val targetRect = AnimatableRectF()
    private var draggingState: DraggingState = DraggingState.Idle
    /**
     * Scratch storage reused on every scale event so no objects are allocated during a pinch.
     */
    private val zoomFocusPoint = FloatArray(2)
    private val zoomInverseMatrix = Matrix()

    // The width of the lines in the grid
    private val gridLineWidthInPixel = getDp2px(1)
    private val maskBackgroundColor = ContextCompat.getColor(context, R.color.colorCropAlpha)

    private val cropPaint: Paint = Paint().apply {
        color = Color.WHITE
        strokeWidth = gridLineWidthInPixel
        style = Paint.Style.STROKE
    }


    private val bitmapGestureListener = object : BitmapGestureHandler.BitmapGestureListener {

        // A scale that would zoom past the limit is dropped entirely rather than clamped.
        override fun onScale(scale: Float, focusX: Float, focusY: Float) {
            val disabledScale = isBitmapScaleExceedMaxLimit(scale)
            if (disabledScale) {
                return
            }

            isUserChangeInitialCropArea = true
            zoomInverseMatrix.reset()
            // The focus arrives in view coordinates, but preScale takes its pivot in bitmap
            // coordinates, so the point is mapped through the inverse first; the pixel under the
            // fingers then stays put.
            bitmapMatrix.invert(zoomInverseMatrix)
            zoomFocusPoint[0] = focusX
            zoomFocusPoint[1] = focusY
            zoomInverseMatrix.mapPoints(zoomFocusPoint)
            bitmapMatrix.preScale(scale, scale, zoomFocusPoint[0], zoomFocusPoint[1])
            updateFaceListPositions()
            notifyCropRectChanged()

            invalidate()
        }

        override fun onScroll(distanceX: Float, distanceY: Float) {
            isUserChangeInitialCropArea = true
            // The translation is in view coordinates, hence postTranslate, and opposite in sign to
            // the reported distance.
            bitmapMatrix.postTranslate(-distanceX, -distanceY)
            updateFaceListPositions()
            conditionsMayChange()
            invalidate()
        }

        override fun onEnd() {
            // When the gesture ends the bitmap is animated back so it again covers the whole crop.
            settleDraggedBitmap()
        }
    }

    private val bitmapGestureHandler = BitmapGestureHandler(context, bitmapGestureListener)

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
    }


    private val biggestSquare = AnimatableRectF()
    private val initialUnionSquare = RectF()

    private var initialScale = 1F
    /**
     * Scratch array for Matrix.getValues; index 0 holds the horizontal scale.
     */
    private val values = FloatArray(9)
    /**
     * Face rects in view coordinates, kept in step with bitmapMatrix by updateFaceListPositions.
     */
    private val faceRectList = arrayListOf<RectF>()

    private val intersectRect = AnimatableRectF()
    /**
     * The matrix the face rects were last mapped with, needed to undo that mapping before applying
     * the current one.
     */
    private val lastBitmapMatrix = Matrix()


    fun setAspectRatio(aspectRatio: AspectRatio) {
        if (!rectReady) {
            return
        }
        selectedAspectRatio = aspectRatio
        aspectRatioChanged()
        invalidate()
    }


    /**
     * Fits the chosen ratio inside the inner view area, centred on the view, then animates both
     * the crop and the bitmap so the bitmap covers the new crop.
     */
    private fun aspectRatioChanged() {

        val aspectX: Float
        val aspectY: Float

        if (selectedAspectRatio === AspectRatio.ASPECT_FREE) {
            // A free ratio follows the bitmap's own aspect
            aspectX = bitmapRect.width() / Math.min(bitmapRect.width(), bitmapRect.height())
            aspectY = bitmapRect.height() / Math.min(bitmapRect.width(), bitmapRect.height())
        } else {
            aspectX = selectedAspectRatio.widthRatio
            aspectY = selectedAspectRatio.heightRatio
        }

        val ratioW = aspectX / aspectY
        val ratioView = viewWidth / viewHeight

        var w: Float = viewWidth
        var h: Float = viewHeight

        // Example: inner area 1000x1600 has ratio 0.625; for 9:16 the ratio 0.5625 is not higher,
        // so h stays 1600 and w becomes 1600 * 9 / 16 = 900.
        if (ratioW > ratioView) {
            // The ratio is different so the cropRect doesn't fill completely the imageRect area.
            // We change the height or the width to make sure we show all the image.

            // The ratio is higher than the view
            h = viewWidth * aspectY / aspectX
        } else {
            // The ratio is lower than the view
            w = viewHeight * aspectX / aspectY
        }

        val left = viewRect.centerX() - w / 2f
        val top = viewRect.centerY() - h / 2f

        val from = unionFaceSquare
        val to = targetRect.apply {
            set(left, 0f + top, left + w, h + top)
        }
        val matrix = Matrix()


        // The larger factor makes the bitmap cover the crop; for a 900x1600 crop and a 3000x2000
        // bitmap, max(0.3, 0.8) = 0.8 gives a 2400x1600 image.
        val scale: Float = max(to.width() / bitmapRect.width(), to.height() / bitmapRect.height())

        matrix.setScale(scale, scale)
        // Adding one margin to half the inner slack centres the bitmap on the full view, since
        // viewWidth already lacks two margins.
        val dx = (viewWidth - bitmapRect.width() * scale) / 2 + marginInPixelSize
        val dy = (viewHeight - bitmapRect.height() * scale) / 2 + marginInPixelSize
        matrix.postTranslate(dx, dy)

        bitmapMatrix.animateToMatrix(matrix, onUpdate = {
            invalidate()
            updateFaceListPositions()
        })

        from.animateTo(to) {
            invalidate()
            notifyCropRectChanged()
        }

        targetRect.setEmpty()


    }

    /**
     * Picks one condition in priority order: every face larger than the crop, then no face mostly
     * inside the crop, then zoomed out to half the initial scale or less, otherwise success. An
     * empty face list makes facesCount equal the size, so it always reports ZOOM_OUT_MORE.
     */
    private fun conditionsMayChange() {
        var facesCount = 0
        var containsFacesCount = 0
        faceRectList.forEach {
            // A face counts only once the crop area differs from its settled initial area by more
            // than 75 square view pixels.
            if(it.area() > unionFaceSquare.area() && abs(unionFaceSquare.area() - initialUnionSquare.area()) > 75) {
                facesCount++
            }

            // setIntersect overwrites intersectRect; a face counts when the overlap is not the
            // whole crop and covers more than 70 percent of the face's own area.
            if(intersectRect.setIntersect(unionFaceSquare, it) && intersectRect != unionFaceSquare && intersectRect.area() / it.area() > INTERSECT_AREA_RATIO)
                containsFacesCount++
        }

        bitmapMatrix.getValues(values)
        when {
            facesCount == faceRectList.size -> {
                observeConditions?.invoke(Conditions.ZOOM_OUT_MORE)
            }

            containsFacesCount == 0 -> {
                observeConditions?.invoke(Conditions.NOT_CONTAINS_FACE)
            }

            // Example: initialScale 2.0 and a current scale of 0.9 give 1.8, which is at most 2.0,
            // so ZOOM_IN_MORE is reported.
            values[0] * 2 <= initialScale -> {
                observeConditions?.invoke(Conditions.ZOOM_IN_MORE)
            }

            else -> {
                observeConditions?.invoke(Conditions.SUCCESS)
            }
        }
    }

    private fun drawGrid(canvas: Canvas) {

        // Draws the crop border and two lines each way at one and two thirds.
        canvas.drawRect(unionFaceSquare, cropPaint)

        // Vertical lines
        var x = unionFaceSquare.left + unionFaceSquare.width() / 3.0f
        canvas.drawLine(x, unionFaceSquare.top, x, unionFaceSquare.bottom, cropPaint)
        x = unionFaceSquare.left + unionFaceSquare.width() * 2.0f / 3.0f
        canvas.drawLine(x, unionFaceSquare.top, x, unionFaceSquare.bottom, cropPaint)

        // Horizontal lines
        var y = unionFaceSquare.top + unionFaceSquare.height() / 3.0f
        canvas.drawLine(unionFaceSquare.left, y, unionFaceSquare.right, y, cropPaint)
        y = unionFaceSquare.top + unionFaceSquare.height() * 2.0f / 3.0f
        canvas.drawLine(unionFaceSquare.left, y, unionFaceSquare.right, y, cropPaint)

    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { bmp ->
            if (bmp.isRecycled) return@let
            // A recycled bitmap is skipped, but the mask and grid are still drawn.
            canvas.drawBitmap(bmp, bitmapMatrix, emptyPaint)
        }

        // Mask the area around the crop rect
        canvas.save()
        // Clipping to everything except the crop lets one drawColor dim only the surroundings.
        canvas.clipRect(unionFaceSquare, Region.Op.DIFFERENCE)
        canvas.drawColor(maskBackgroundColor)
        canvas.restore()

        drawGrid(canvas)
    }


    /**
     * Maps the view-space crop through the inverse of bitmapMatrix, giving it in bitmap pixels.
     */
    private fun getCropSizeOriginal(): RectF {
        val rect = RectF()
        cropRectOnOriginalBitmapMatrix.reset()
        bitmapMatrix.invert(cropRectOnOriginalBitmapMatrix)
        cropRectOnOriginalBitmapMatrix.mapRect(rect, unionFaceSquare)
        return rect
    }

    /**
     * Each edge is rounded and clamped to the bitmap bounds, and a NaN edge takes the bitmap edge;
     * example: left -3.4 rounds to -3, below 0, so becomes 0, and right 3000.6 rounds to 3001 and
     * is clamped to 3000 for a 3000-wide bitmap.
     */
    val cropRectangle: RectF
        get() = getCropSizeOriginal().apply {
            set(
                if (left.isNaN() || left.roundToInt() < bitmapRect.left) bitmapRect.left.toInt()
                    .toFloat() else left.roundToInt().toFloat(),
                if (top.isNaN() || top.roundToInt() < bitmapRect.top) bitmapRect.top.toInt()
                    .toFloat() else top.roundToInt().toFloat(),
                if (right.isNaN() || right.roundToInt() > bitmapRect.right) bitmapRect.right.toInt()
                    .toFloat() else right.roundToInt().toFloat(),
                if (bottom.isNaN() || bottom.roundToInt() > bitmapRect.bottom) bitmapRect.bottom.toInt()
                    .toFloat() else bottom.roundToInt().toFloat()
            )
        }

    private fun initializeBitmapMatrix() {
        // Fit-centre: the smaller factor keeps the whole bitmap inside the inner area; a 3000x2000
        // bitmap in 1000x1600 gets min(0.333, 0.8), so it shows at about 1000x667.
        val scale = Math.min(viewWidth / bitmapRect.width(), viewHeight / bitmapRect.height())

        bitmapMatrix.setScale(scale, scale)
        val dx = (viewWidth - bitmapRect.width() * scale) / 2 + marginInPixelSize
        val dy = (viewHeight - bitmapRect.height() * scale) / 2 + marginInPixelSize
        bitmapMatrix.postTranslate(dx, dy)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Measured size is used rather than the w and h arguments.
        viewWidth = measuredWidth - marginInPixelSize * 2
        viewHeight = measuredHeight - marginInPixelSize * 2
        viewRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())


        val maxSquare = min(viewWidth, viewHeight)
        // The largest square that fits the inner area, centred on the view; setFaceRect zooms the
        // crop to it.
        biggestSquare.set(viewRect.centerX() - maxSquare / 2, viewRect.centerY() - maxSquare / 2, viewRect.centerX() + maxSquare / 2, viewRect.centerY() + maxSquare / 2)


        // Matrix first, because the crop rect is derived from the matrix.
        initializeBitmapMatrix()
        initializeCropRect()
        invalidate()
    }

    /**
     * - The initial cropRect covers the whole displayed bitmap.
     */
    private fun initializeCropRect() {
        // The crop is the bitmap's full bounds mapped through the current matrix.
        val rect = RectF(0f, 0f, bitmapRect.width(), bitmapRect.height())
        bitmapMatrix.mapRect(unionFaceSquare, rect)

        notifyCropRectChanged()
    }


    /**
     * Tests a scale on a copy of the matrix, so nothing changes when the answer is true.
     */
    private fun isBitmapScaleExceedMaxLimit(scale: Float): Boolean {
        val tmpMatrix = bitmapMatrix.copy()
        tmpMatrix.preScale(scale, scale)

        val tmpInverse = Matrix()
        tmpMatrix.invert(tmpInverse)

        val tmpRect = RectF()
        tmpInverse.mapRect(tmpRect, unionFaceSquare)

        return min(tmpRect.width(), tmpRect.height()) <= bitmapMinRect.width()
    }

    private fun notifyCropRectChanged() {
        conditionsMayChange()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every non-null event keeps the gesture stream coming even while Idle,
        // where events are consumed but ignored.
        event ?: return false

        when (draggingState) {
            DraggingState.DraggingBitmap -> {
                bitmapGestureHandler.onTouchEvent(event)
                invalidate()
            }
            else -> {

            }

        }

        return true
    }

    private fun settleDraggedBitmap() {
        val checkboxRect = RectF()
        // The bitmap's current bounds in view coordinates.
        bitmapMatrix.mapRect(checkboxRect, bitmapRect)
        val scale = 1F


        // Scale needed so the bitmap is at least as wide and as tall as the crop; 1 when it
        // already is.
        val minimalScale = if ((unionFaceSquare.width() / checkboxRect.width() > 1F || unionFaceSquare.height() / checkboxRect.height() > 1F)) {
            max(unionFaceSquare.width() / checkboxRect.width(), unionFaceSquare.height() / checkboxRect.height())
        } else {
            scale
        }

        val neededTranslation = RectF()
        val scaleNeededTranslation = Matrix()
        scaleNeededTranslation.setScale(minimalScale, minimalScale)
        // The scaled bitmap bounds, scaling about the view origin, the same pivot the destination
        // matrix uses below.
        scaleNeededTranslation.mapRect(neededTranslation, checkboxRect)


        val startRect = RectF(unionFaceSquare)
        var dx = 0f
        var dy = 0f

        // Shifts the scaled bitmap so no edge lies inside the crop; example: crop left 100 and
        // bitmap left 130 give dx -30. If both horizontal tests hold, the right-edge shift wins.
        if (neededTranslation.left > startRect.left) {
            dx = startRect.left - neededTranslation.left
        }

        if (neededTranslation.right < startRect.right) {
            dx = startRect.right - neededTranslation.right
        }

        if (neededTranslation.top > startRect.top) {
            dy = startRect.top - neededTranslation.top
        }

        if (neededTranslation.bottom < startRect.bottom) {
            dy = startRect.bottom - neededTranslation.bottom
        }

        val destination = bitmapMatrix.copy()
            .apply {
                val transformationMatrix =
                    Matrix().apply { setScale(minimalScale, minimalScale) }
                transformationMatrix.postTranslate(dx, dy)
                // postConcat applies the scale and shift in view coordinates on top of the current
                // matrix.
                postConcat(transformationMatrix)
            }

        // Faces and conditions are only updated when the animation ends.
        bitmapMatrix.animateToMatrix(destination, onEnd = {
            updateFaceListPositions()
            notifyCropRectChanged()
            invalidate()

        }, onUpdate = {})
    }


    private fun updateFaceListPositions() {
        // Undoes the previous mapping to recover bitmap coordinates, then applies the current
        // matrix, so rects never accumulate two mappings.
        lastBitmapMatrix.invert(inverseTmpMatrix)
        faceRectList.forEach {
            inverseTmpMatrix.mapRect(it)
            bitmapMatrix.mapRect(it)
        }
        lastBitmapMatrix.set(bitmapMatrix)
        invalidate()
    }

    private val inverseTmpMatrix = Matrix()

    /**
     * Expects rects in bitmap coordinates; they are copied, so the caller's rects are not changed.
     */
    fun setFaceList(list: List<RectF>) {
        // Records the matrix used below, which later updates rely on to undo this mapping.
        lastBitmapMatrix.set(bitmapMatrix)
        faceRectList.clear()
        list.forEach {
            faceRectList.add(RectF(it))
        }

        faceRectList.forEach {
            bitmapMatrix.mapRect(it)
        }
        invalidate()
    }


    fun setBitmap(bmp: Bitmap?) {
        bitmap = bmp
        // A null bitmap gets a 1x1 rect, which keeps the divisions below from dividing by zero.
        bitmapRect.set(0f, 0f, bitmap?.width?.toFloat() ?: 1F, bitmap?.height?.toFloat() ?: 1F)

        val maxLength = max(bitmapRect.width(), bitmapRect.height())
        val gestureDetectorScaleDetectionResist = maxLength / MAX_SCALE
        // Example: a 3000x2000 bitmap gives a minimum of 3000 / 15 = 200 bitmap pixels.
        bitmapMinRect.set(0f, 0f, gestureDetectorScaleDetectionResist, gestureDetectorScaleDetectionResist)


        // If the view has no size yet these give a zero-scale fit; onSizeChanged runs both again.
        initializeBitmapMatrix()
        initializeCropRect()
        invalidate()
    }


    /**
     * A null rect falls back to a centred 9:16 area in view coordinates. A face rect is mapped
     * through bitmapMatrix, and either rect is then animated to fill biggestSquare.
     */
    fun setFaceRect(faceRect: RectF?) {
        if(faceRect == null)  {
            // Example: inner area 1000x1600 gives 0.625, which is above 0.5625, so the crop is
            // 900x1600.
            val viewAspect = viewWidth / viewHeight
            // 9:16 width to height ratio
            val defaultAspectRatio = 0.5625F
            val aspectX: Float
            val aspectY: Float

            if (viewAspect > defaultAspectRatio) {
                // The view is wider than the ratio, so the full height is used.
                aspectX = viewHeight * defaultAspectRatio
                aspectY = viewHeight
            } else {
                // The view is narrower than the ratio, so the full width is used.
                aspectX = viewWidth
                aspectY = viewWidth / defaultAspectRatio
            }

            val left = viewRect.centerX() - aspectX / 2f
            val top = viewRect.centerY() - aspectY / 2f

            unionFaceSquare.set(
                left,
                0f + top,
                left + aspectX,
                aspectY + top
            )
        } else {
            unionFaceSquare.set(faceRect)
        }





        // Only a face rect needs mapping; the fallback rect is already in view coordinates.
        if (faceRect != null) bitmapMatrix.mapRect(unionFaceSquare)

        // Only widths are matched, so the crop's height is scaled by the same factor and is not
        // fitted to the square.
        val scale = (biggestSquare.width() / unionFaceSquare.width())
        val dx = biggestSquare.centerX() - unionFaceSquare.centerX()
        val dy = biggestSquare.centerY() - unionFaceSquare.centerY()

        val tmpMatrix = Matrix()
        // Scales about the crop's centre, then moves that centre onto the square's centre.
        tmpMatrix.postScale(scale, scale, unionFaceSquare.centerX(), unionFaceSquare.centerY())
        tmpMatrix.postTranslate(dx, dy)

        val tmpM = Matrix(bitmapMatrix).apply { postConcat(tmpMatrix) }
        tmpM.getValues(values)
        // The horizontal scale of the zoomed matrix becomes the baseline for the ZOOM_IN_MORE
        // check.
        initialScale = values[0]

        bitmapMatrix.animateToMatrix(tmpM, onUpdate = {}, onEnd = {
            invalidate()
            updateFaceListPositions()
        })

        unionFaceSquare.animateTo(biggestSquare) {
            // Stores the settled square so later crop-size changes can be measured against it.
            initialUnionSquare.set(unionFaceSquare)
            notifyCropRectChanged()
            invalidate()
        }

        // After 500 ms touches start reaching the gesture handler and the 9:16 ratio is applied
        // again.
        postDelayed({
            draggingState = DraggingState.DraggingBitmap
            setAspectRatio(AspectRatio.ASPECT_9_16)
        }, 500)
        // Set before the call below, otherwise setAspectRatio would return without doing anything.
        rectReady = true
        setAspectRatio(AspectRatio.ASPECT_9_16)
    }

    /**
     * Returns the field itself, so a caller that changes it changes the bounds this view uses.
     */
    fun getCurrBitmapRect(): RectF = bitmapRect


    companion object {
        /**
         * Divisor for the bitmap's longer side that gives the zoom-in limit in bitmapMinRect.
         */
        private const val MAX_SCALE = 15F

        /**
         * Share of a face's area that must lie inside the crop for the face to count as contained.
         */
        private const val INTERSECT_AREA_RATIO = 0.7F
    }
}
