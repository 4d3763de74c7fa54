/*
 * Second connection-dialog action. Like the first, it calls checkNetworkAndUpload before
 * dismissing the dialog.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

internal class UploadFragmentShowPostGalbeRioConnectionSecondAction(
    private val fragment: UploadFragment,
    private val dialog: ConnectionDialog
) : () -> Unit {
    override fun invoke() {
        fragment.checkNetworkAndUpload()
        dialog.dismiss()
    }
}
