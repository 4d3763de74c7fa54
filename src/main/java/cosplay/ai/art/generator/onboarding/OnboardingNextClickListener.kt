/*
 * Handles taps on the onboarding next button: on the last page it animates the button and finishes
 * onboarding, otherwise it logs a page-view event and advances the pager, either animated or
 * directly.
 */
package cosplay.ai.art.generator.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import cosplay.ai.uimodule.extensions.PagerAnimationListener
import cosplay.ai.uimodule.extensions.PagerScrollListener
import cosplay.ai.uimodule.extensions.animateClick
import kotlin.jvm.internal.Ref

class OnboardingNextClickListener(
    private val fragment: OnboardingFragment,
    private val count: Ref.IntRef,
    private val smoothScroll: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // On page index 2 the button finishes the onboarding
        if (fragment.pageIndex == 2) {
            fragment.binding?.continueBtn?.animateClick(500L)
            fragment.onBoardingCompleted()
        } else {
            // The shared counter is bumped before logging, so a counter starting at 0 logs page 1
            // on the first tap.
            count.element++
            val analytics = fragment.viewModel.analytics
            val bundle = Bundle()
            bundle.putInt("page", count.element)
            analytics.eventProvider.logEvent(bundle, "onbView")
            if (smoothScroll) {
                fragment.binding?.continueBtn?.animateClick(550L)
                fragment.binding?.onBoardingVP?.let { viewPager ->
                    val item = ++fragment.pageIndex
                    val interpolator = AccelerateDecelerateInterpolator()
                    // For a 1080-pixel-wide pager moving from page 0 to 1, the animator runs from
                    // 0 to 1080.
                    val pagePxWidth = viewPager.width
                    // Animate the pager over the pixel distance to the target page
                    val animator = ValueAnimator.ofInt(0, (item - viewPager.currentItem) * pagePxWidth)
                    // Each animation gets a new holder starting at 0, which it shares with
                    // PagerScrollListener.
                    val previousValue = Ref.IntRef()
                    animator.addUpdateListener(PagerScrollListener(previousValue, viewPager))
                    animator.addListener(PagerAnimationListener(viewPager))
                    animator.interpolator = interpolator
                    animator.duration = 500L
                    animator.start()
                }
            } else {
                fragment.binding?.onBoardingVP?.setCurrentItem(++fragment.pageIndex)
            }
        }
    }
}
