/*
 * Routes a click by an integer code: 0 opens the terms page for a ReminderPaywallFragment, 1 asks
 * a VideoShareFragment's view model to share, and any other value fires an EditBanner's click
 * callback.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import cosplay.ai.uimodule.banner.EditBanner
import legal.LegalPages

// Click handler shared by several screens; [type] tells which kind of object [target] is.
class ReminderPaywallTermsClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target does not match the type code, so
                // the two must be chosen together.
                val fragment = target as ReminderPaywallFragment
                // Without a context the safe call skips the block, and the click does nothing.
                fragment.context?.let { context ->
                    LegalPages.openTerms(context)
                }
            }
            1 -> {
                val fragment = target as VideoShareFragment
                fragment.viewModel.share()
            }
            else -> {
                val banner = target as EditBanner
                banner.onBannerClick?.invoke()
            }
        }
    }
}
