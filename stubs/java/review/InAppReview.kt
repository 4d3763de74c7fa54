/*
 * Stands in for Google Play's in-app review flow (the Play review library and the Play Store are not
 * available here): no review sheet can open, so the flow ends at once and reports its end.
 */
package review

import android.app.Activity

object InAppReview {
    fun launch(activity: Activity, onComplete: (() -> Unit)?) {
        onComplete?.invoke()
    }
}
