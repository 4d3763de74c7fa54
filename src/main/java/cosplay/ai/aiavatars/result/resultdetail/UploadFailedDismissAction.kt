/*
 * Function object that closes the given connection dialog each time it is invoked.
 */
package cosplay.ai.aiavatars.result.resultdetail

import dialogs.ConnectionDialog

internal class UploadFailedDismissAction(private val dialog: ConnectionDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
