package cosplay.ai.sharevideo.sticker

import android.graphics.PointF
import cosplay.ai.sharevideo.FontLoader

/**
 * The text sticker of a slide: its text, size in pixels, colour, font (null for the default),
 * position, scale and rotation in degrees.
 */
data class QuoteState(
    val text: String,
    val textSize: Float,
    val color: Int,
    val font: FontLoader.FontFamily?,
    val position: PointF,
    val scale: Float,
    val rotation: Float,
)
