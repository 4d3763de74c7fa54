/*
 * Runs one of two click actions, chosen by the integer `action`. With 0, the fragment is treated
 * as a notification-permission dialog: the click requests POST_NOTIFICATIONS, logs the action with
 * is_allowed set to true, and dismisses the dialog. With any other value, the fragment is treated
 * as a hidden paywall: the click opens the terms page with its context and logs "proTerm" through its
 * view model. In each branch the cast throws if the fragment is not the matching type.
 */
package app.fragment.click

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragment
import net.elvalia.analyticslib.eventbox.EventBox
import legal.LegalPages

class FragmentClickListener(val fragment: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (fragment as NotificationPermissionFragment).let { fragment ->
                    fragment.activity?.let { activity ->
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            998877
                        )
                    }
                    EventBox.sendEvent(
                        "notif_perm_action",
                        Pair("is_allowed", true)
                    )
                    // Unlike dismiss, dismissAllowingStateLoss does not throw when the fragment's
                    // state is already saved.
                    fragment.dismissAllowingStateLoss()
                }
            }

            else -> {
                (fragment as HiddenPaywallFragment).let { fragment ->
                    fragment.context?.let { context ->
                        LegalPages.openTerms(context)
                    }
                    fragment.viewModel.logEvent("proTerm")
                }
            }
        }
    }
}
