/*
 * Only dismisses the dialog. The fragment's connectionDialog field is left untouched, unlike in
 * the save-all callbacks.
 */
package cosplay.ai.aiavatars.result.resultlist

import dialogs.ConnectionDialog

class UploadFailedDismissCallback(
    private val dialog: ConnectionDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
