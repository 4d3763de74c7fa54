/*
 * Routes a click by an integer code: 0 launches ContextLauncher with the paywall fragment's
 * context, 1 logs a "shareHome" event and then navigates away from the video share screen, and any
 * other value dismisses a BottomSheetSelectorDialog's bottom sheet. The target's class must match
 * the code, or the cast throws ClassCastException.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import cosplay.ai.aiavatars.videoshare.ViewIds
import cosplay.ai.core.event.UserEventData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorDialog
import launcher.ContextLauncher

// Click handler shared by several screens; [type] tells which kind of object [target] is.
class ReminderPaywallContinueClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ReminderPaywallFragment
                fragment.context?.let { context ->
                    ContextLauncher.launch(context)
                }
            }
            1 -> {
                val fragment = target as VideoShareFragment
                // The event is logged before navigation, so it is recorded even when navigator is
                // null and the screen does not change.
                UserEventData.log(null, "shareHome")
                val directions = ActionOnlyNavDirections(ViewIds.action_upload_to_home_nav)
                // The safe call skips navigation when navigator is null, and the null argument
                // passes no navigation options.
                fragment.navigator?.navigate(directions, null)
            }
            else -> {
                val dialog = target as BottomSheetSelectorDialog
                dialog.bottomSheetDialog.dismiss()
            }
        }
    }
}
