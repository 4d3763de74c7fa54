/*
 * Converts dp to pixels with the system display density and measures the real screen size in dp.
 */
package cosplay.ai.uimodule.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Read once on first use. Example: 16.dpToPx() at density 2.75 gives 44.
 */
val displayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 *  given dp size, calculate pixel size based on devices resources info
 */
fun Number.dpToPx(): Int = (toFloat() * displayMetrics.density).roundToInt()

fun Context.logScreenSizeDp() {
    val wm = (this.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val metrics = DisplayMetrics()
    // Real metrics include the system bar areas.
    wm.getDefaultDisplay().getRealMetrics(metrics)

    val width = metrics.widthPixels
    val height = metrics.heightPixels

    val rect = Rect(0, 0, width, height)

    // Screen size in dp
    val scaleWidth = rect.right.toFloat() / displayMetrics.density
    // Example: 1080 px at density 2.75 is about 392.7 dp.
    val scaleHeight = rect.bottom.toFloat() / displayMetrics.density

    val scaledScreenRect = RectF(
        0f, 0f, scaleWidth, scaleHeight
    )
}
