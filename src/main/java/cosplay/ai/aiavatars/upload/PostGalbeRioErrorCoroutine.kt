/*
 * Turns an upload failure into a prompt with a single retry path.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import app.resources.StringResources

/**
 * Shows the upload failed dialog whose retry button runs PostGalbeRioErrorRetryAction with this
 * same dialog.
 */
class PostGalbeRioErrorCoroutine( private val fragment:UploadFragment) {
    fun show() {
        // The dialog is created before show so the retry action can keep a reference to it. A
        // fresh dialog is made on every call, and requireContext throws if the fragment is
        // detached.
        val dialog = ConnectionDialog(fragment.requireContext())

        dialog.show(
            CustomAlertDialogData(
                fragment.getString(StringResources.upload_failed),
                fragment.getString(StringResources.something_went_wrong),
                fragment.getString(StringResources.try_again),
                null
            ),
            PostGalbeRioErrorRetryAction(fragment,dialog),
            null
        )
    }
}
