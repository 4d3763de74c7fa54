package cosplay.ai.videomaker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

object BitmapProcessor {
    /**
     * FIT keeps the whole image inside the frame (bars fill the rest); FILL covers the frame and
     * cuts off what overflows. START, CENTER and END place the image along the overflowing side.
     */
    enum class CropType { FILL_CENTER, FILL_START, FILL_END, FIT_CENTER, FIT_START, FIT_END }

    fun decodeFile(path: String): Bitmap =
        BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("Cannot decode $path")

    fun crop(source: Bitmap, width: Int, height: Int, type: CropType): Bitmap {
        val fill = type == CropType.FILL_CENTER || type == CropType.FILL_START || type == CropType.FILL_END
        val sx = width.toFloat() / source.width
        val sy = height.toFloat() / source.height
        val scale = if (fill) maxOf(sx, sy) else minOf(sx, sy)
        val room = RectF(0f, 0f, width - source.width * scale, height - source.height * scale)
        val align = when (type) {
            CropType.FILL_START, CropType.FIT_START -> 0f
            CropType.FILL_END, CropType.FIT_END -> 1f
            else -> 0.5f
        }
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postTranslate(room.right * align, room.bottom * align)
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(source, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
