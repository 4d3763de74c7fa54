package ui.pageindicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import com.elvalia.dialogslib.R

/**
 * Draws one track circle per adapter item centered near the bottom, then a white circle that
 * slides between them with scroll progress.
 */
class PageIndicatorDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val indicatorHeight =
            resources.getDimensionPixelSize(R.dimen.dialogslibLanviTecSsPreviewIndicatorHeight).toFloat()

    private val indicatorStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.dialogslibLanviTecSsPreviewIndicatorStrokeWidth).toFloat()

    private val indicatorItemLength =
            resources.getDimensionPixelSize(R.dimen.dialogslibLanviTecSsPreviewIndicatorItemLength).toFloat()

    private val indicatorItemPadding =
            resources.getDimensionPixelSize(R.dimen.dialogslibLanviTecSsPreviewIndicatorPadding).toFloat()

    private val interpolator = AccelerateDecelerateInterpolator()

    // Paint for unselected items.
    private val trackPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = indicatorStrokeWidth
                color = Color.LTGRAY
            }

    // Paint for the indicator of selected items.
    private val activePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = indicatorStrokeWidth
                color = Color.WHITE
            }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if no adapter is attached.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // Center the indicators horizontally
        val totalLength = indicatorItemLength * itemCount
        // n items have n-1 gaps; max keeps an empty adapter at zero. With 3 items, length 8 and
        // padding 4: 24 + 8 = 32 wide.
        val paddingBetweenItems = max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // We place the indicators just above the bottom of the list.
        val indicatorPosY = parent.height.toFloat() - indicatorHeight

        // 1. Draw all the empty circles for unselected items.
        val radius = indicatorItemLength / 2f
        val leftCircleStartX = indicatorStartX + radius
        // One slot (length + padding) past the last circle's center, so RTL steps back position +
        // 1 slots and position 0 lands on the last circle.
        val rightCircleStartX =
                (parent.width + indicatorTotalWidth) / 2f + radius + indicatorItemPadding
        // Drawn before the active circle so the active one paints over it; stays drawn even when
        // the early returns below skip the active one.
        drawInactiveIndicators(c, leftCircleStartX, indicatorPosY, itemCount)

        // 2. Draw the active indicators for the current position.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        if (currentPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Get data required for interpolating animation between items.
        val activeChild =
            layoutManager.findViewByPosition(currentPosition)
                ?: return // In case we are trying to draw the indicators before the items
        // are loaded.
        val left = activeChild.left
        // A child scrolled 50px off the left of a 200px width gives 0.25 before easing.
        val width = activeChild.width

        // Calculate the progress of the scroll as a value from 0 to 1
        val progress: Float = interpolator.getInterpolation(-left / width.toFloat())

        // Draw the animating indicators.
        when (parent.layoutDirection) {
            // Values other than RTL and LTR draw no active circle.
            View.LAYOUT_DIRECTION_RTL -> {
                drawSelectedIndicator(
                    c = c,
                    startX = rightCircleStartX,
                    posY = indicatorPosY,
                    position = currentPosition,
                    progress = progress,
                    direction = View.LAYOUT_DIRECTION_RTL
                )
            }
            View.LAYOUT_DIRECTION_LTR -> {
                drawSelectedIndicator(
                    c = c,
                    startX = leftCircleStartX,
                    posY = indicatorPosY,
                    position = currentPosition,
                    progress = progress,
                    direction = View.LAYOUT_DIRECTION_LTR
                )
            }
        }
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        startX: Float,
        posY: Float,
        itemCount: Int
    ) {
        // Given the starting X value, center of the first circle, loops over all the items
        // and draws a indicator circle
        val radius = indicatorItemLength / 2f

        for (i in 0 until itemCount) {
            val cx = startX + (indicatorItemLength + indicatorItemPadding) * i
            c.drawCircle(cx, posY, radius, trackPaint)
        }
    }

    private fun drawSelectedIndicator(
        c: Canvas,
        startX: Float,
        posY: Float,
        position: Int,
        progress: Float,
        direction: Int,
    ) {
        val indicatorSize = indicatorItemLength + indicatorItemPadding
        // Matches rightCircleStartX sitting one slot beyond the last circle.
        val pos = if (direction == View.LAYOUT_DIRECTION_LTR) position else position + 1

        // The start x of the selected indicator, considering if the layout is LTR or RTL
        val x = startX + indicatorSize * pos * (if (direction == View.LAYOUT_DIRECTION_LTR) 1 else -1)

        if (progress == 0f) {
            // Only draw a single circle - when the item is fully selected and
            // there is no animation.
            val radius = indicatorItemLength / 2f
            c.drawCircle(x, posY, radius, activePaint)
        } else {
            // In the middle of the transition, shift the circle towards the next item
            // in the layout direction according to the scroll progress.
            val shift = indicatorItemPadding * progress + indicatorItemLength * progress
            val goesRight = direction == View.LAYOUT_DIRECTION_LTR
            // Shift grows to one full slot at progress 1; at 0.5 with length 8 and padding 4 it
            // moves 6px. LTR moves right, RTL left.
            val start = x + shift * if (goesRight) 1 else -1
            val radius = indicatorItemLength / 2f
            c.drawCircle(start, posY, radius, activePaint)
        }
    }
}
