/*
 * Shows the bottom shadow under the reminder paywall's scroll view only when its content is taller
 * than the visible area.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.ViewTreeObserver
import app.paywall.ReminderPaywallBinding
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

internal class ScrollShadowLayoutListener(
    private val binding: ReminderPaywallBinding,
    private val fragment: ReminderPaywallFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters fragment.layoutListener before measuring, so that listener gets no further
        // layout passes.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(fragment.layoutListener)
        val scrollViewHeight = binding.scrollView.run { measuredHeight }
        val childViewHeight = binding.scrollView.getChildAt(0).height

        binding.viewScrollViewBottomShadow.run {
            // Equal heights count as not scrollable and hide the shadow.
            if (childViewHeight > scrollViewHeight) show() else hide()
        }
    }
}
