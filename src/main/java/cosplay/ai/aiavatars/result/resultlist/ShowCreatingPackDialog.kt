/*
 * Shows a dialog telling the user their pack is still being created, replacing any connection
 * dialog already open. Its positive button runs DifferentClickedDismissCallback, and there is no
 * negative action.
 */
package cosplay.ai.aiavatars.result.resultlist

import app.resources.StringResources
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData

fun ResultListFragment.showCreatingPackDialog() {
    // Dismissing and clearing the old dialog first stops an earlier one from staying on screen.
    connectionDialog?.dismiss()
    connectionDialog = null
    connectionDialog = ConnectionDialog(requireContext()).apply {
        show(
            data = CustomAlertDialogData(
                title = getString(StringResources.were_creating_your_pack),
                subTitle = getString(StringResources.wait_for_image_to_ready),
                positiveButton = getString(StringResources.daily_limit_btn),
                null
            ),
            positiveCallback = DifferentClickedDismissCallback(this@showCreatingPackDialog),
            negativeCallback = null
        )
    }
}
