/*
 * Turns each step of an integer ValueAnimator into a ViewPager2 fake drag by the change since the
 * previous step.
 */
package com.elvalia.surveylibnew.newsurvey.util.extensions

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PagerUpdateListener(
    val previousValue: Ref.IntRef,
    val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentValue = valueAnimator.animatedValue as Int
        // The offset is negated, so a rising value drags toward later pages: going from 120 to 150
        // drags by -30 px. previousValue must start at the animator's start value.
        pager.fakeDragBy(-(currentValue - previousValue.element).toFloat())
        previousValue.element = currentValue
    }
}
