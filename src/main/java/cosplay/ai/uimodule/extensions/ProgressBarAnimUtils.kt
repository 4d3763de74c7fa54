/*
 * Animates a progress bar from its current value up to 10000 and sets 10000 as its max.
 * setMaxProgress must run first, since with the default max of 100 the bar fills almost at once.
 */
package cosplay.ai.uimodule.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

private const val PROGRESS_MAX_VALUE = 10000
private const val PROGRESS_ANIMATION_DURATION = 500L
private const val ANIMATION_START_DELAY = 300L

fun ProgressBar.animateProgress() {
    // The animator drives setProgress through the "progress" property, decelerating for 500 ms
    // after a 300 ms delay.
    val animation = ObjectAnimator.ofInt(
        this@animateProgress,
        "progress",
        this@animateProgress.progress,
        PROGRESS_MAX_VALUE
    )
        .apply {
            duration = PROGRESS_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            startDelay = ANIMATION_START_DELAY
        }
    animation.start()
}

fun ProgressBar.setMaxProgress() {
    max = PROGRESS_MAX_VALUE
}
