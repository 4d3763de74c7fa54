/*
 * Ties a ViewPager2 fake drag to an animator: the drag begins when the animation starts and ends
 * when it finishes.
 */
package cosplay.ai.uimodule.extensions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

internal class PagerAnimationListener(val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    /**
     * Empty on purpose; a cancelled Android animator still calls onAnimationEnd afterwards, which
     * ends the drag.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
