/*
 * Screen density conversion and a Float min used by crop geometry.
 */
package cosplay.ai.facecrop.util

import android.content.res.Resources

/** dp in screen pixels. */
fun getDp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)
