/*
 * Only closes the given dialog, so nothing is retried.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

class UploadFailedErrorAction(private val dialog: ConnectionDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
