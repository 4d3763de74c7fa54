package cosplay.ai.aiavatars.upload

import connectiondialog.ConnectionDialog

/**
 * Only closes the dialog; no retry is started.
 */
class UploadFailedErrorAction(private val dialog: ConnectionDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
