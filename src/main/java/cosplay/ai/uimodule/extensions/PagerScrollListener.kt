package cosplay.ai.uimodule.extensions

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Listener class that contains logic related to pager scrolling
 */

internal class PagerScrollListener(val previousValue: Ref.IntRef, val pager: ViewPager2) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        // The step since the last update; values 0, 30, 70 give drags of 30 then 40 pixels.
        val currentValue = value - previousValue.element
        // Negated so that a rising animated value drags the pager forward.
        val dx = -currentValue.toFloat()

        // drag the pager by the step since the last animated value
        pager.fakeDragBy(dx)

        // save the previous value that was animated to, so that the next step is relative to it
        previousValue.element = value
    }
}
