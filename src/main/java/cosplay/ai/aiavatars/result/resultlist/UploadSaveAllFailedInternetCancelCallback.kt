/*
 * Cancel action for the connectivity-failure variant of the save-all dialog. It dismisses the
 * dialog and clears the fragment's reference.
 */
package cosplay.ai.aiavatars.result.resultlist

import dialogs.ConnectionDialog

class UploadSaveAllFailedInternetCancelCallback(
    private val dialog: ConnectionDialog,
    private val fragment: ResultListFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.connectionDialog = null
    }
}
