/*
 * Returns a new ARGB_8888 copy of the receiver with the watermark drawn near its top-left corner,
 * scaled to 30% of the receiver's width.
 */
package cosplay.ai.uimodule.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

/**
 * Extension functions to help add watermarks to a Bitmap
 */
fun Bitmap.addWatermark(watermark: Bitmap): Bitmap {
    val result = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    val canvas = Canvas(result)

    with(canvas) {
        drawBitmap(this@addWatermark, 0f, 0f, paint)

        // Example: a 1000 px wide image and a 200 px watermark give scale 1.5, so the watermark
        // draws 300 px wide and keeps its aspect ratio.
        val scale = (width * .3f) / watermark.width

        val matrix = Matrix().apply {
            postScale(scale.toFloat(), scale.toFloat())
            mapRect(
                RectF(
                    0f,
                    0f,
                    watermark.width.toFloat(),
                    watermark.height.toFloat()
                )
            )
            // Applied after the scale, so the 12 px offset is in output pixels.
            postTranslate(12f, 12f)
        }
        drawBitmap(watermark, matrix, paint)

        return result
    }
}
