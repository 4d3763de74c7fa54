/*
 * Routes a click by an integer code: 0 opens the privacy page for a ReminderPaywallFragment, 1
 * asks a VideoShareFragment's view model to share, and any other value fires a ProgressBanner's
 * click callback.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import cosplay.ai.uimodule.banner.ProgressBanner
import legal.LegalPages

// Click handler shared by several screens; [type] tells which kind of object [target] is.
class ReminderPaywallPrivacyClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A target of the wrong class for this code makes the cast throw
                // ClassCastException.
                val fragment = target as ReminderPaywallFragment
                // With no context the privacy page is not opened and the click has no effect.
                fragment.context?.let { context ->
                    LegalPages.openPrivacy(context)
                }
            }
            1 -> {
                val fragment = target as VideoShareFragment
                fragment.viewModel.share()
            }
            else -> {
                val banner = target as ProgressBanner
                banner.onBannerClick?.invoke()
            }
        }
    }
}
