/*
 * Wraps an animation in a ViewPager2 fake-drag session, so update listeners such as
 * PagerUpdateListener can call fakeDragBy.
 */
package com.elvalia.surveylibnew.newsurvey.util.extensions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class PagerAnimatorListener(val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    /**
     * Cancel does not end the fake drag here. Only onAnimationEnd does, and Animator also calls it
     * after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
