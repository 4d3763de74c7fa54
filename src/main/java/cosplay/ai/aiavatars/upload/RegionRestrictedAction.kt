/*
 * Closes the VPN dialog and leaves the upload screen. It goes to history when the screen was
 * opened with a correlation id, and to home otherwise.
 */
package cosplay.ai.aiavatars.upload

import androidx.navigation.ActionOnlyNavDirections
import app.forceupdate.dialog.VpnDialog

class RegionRestrictedAction(private val vpnDialog: VpnDialog,private val fragment: UploadFragment) :
    () -> Unit {
    override fun invoke() {
        vpnDialog.dialogWindow.dismiss()
        // requireArguments throws if the fragment has no arguments.
        if (UploadFragmentArgs.fromBundle(fragment.requireArguments()).correlationId!=null) {
            fragment.navigateTo(
                ActionOnlyNavDirections(
                    ResourceIds.action_upload_to_history_nav
                )
            )
        } else {
            fragment.navigateTo(
                ActionOnlyNavDirections(
                    ResourceIds.action_upload_to_home_nav
                )
            )
            // showLoading runs only on the home path, after navigation is requested.
            fragment.showLoading()
        }
    }
}
