/*
 * Retry action for the date-time error dialog. It dismisses the dialog, sets the fragment's
 * resumeReady flag, then calls handleBackNavigation.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

internal class UploadFragmentShowDateTimeErrorRetryAction(
    private val dialog: ConnectionDialog,
    private val fragment: UploadFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.resumeReady = true
        fragment.handleBackNavigation()
    }
}
