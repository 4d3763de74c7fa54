/*
 * Handles clicks by actionId: 0 shows a SearchView (SearchView.show), and any other id logs a
 * declined notification permission and dismisses that dialog.
 */
package com.elvalia.dialogslib.notificationpermission

import android.view.View
import com.google.android.material.search.SearchView
import net.elvalia.analyticslib.eventbox.EventBox

/** Click listener whose action on [target] is chosen by [actionId]. */
class NotificationPermissionClickListener(@JvmField val `target`: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (`target` as SearchView).show()
            else -> {
                val notificationPermissionFragment = target as NotificationPermissionFragment
                // The event reports is_allowed as false before the dialog is dismissed.
                EventBox.sendEvent("notif_perm_action", Pair("is_allowed", false))
                notificationPermissionFragment.dismissAllowingStateLoss()
            }
        }
    }
}
