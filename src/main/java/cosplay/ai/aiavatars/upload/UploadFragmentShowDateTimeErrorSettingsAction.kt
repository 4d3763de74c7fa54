/*
 * Settings action for the date-time error dialog. After dismissing it, the upload state is reset
 * to Empty and settingsLocked is set before the system date settings screen opens through the
 * fragment's settingsLauncher.
 */
package cosplay.ai.aiavatars.upload

import android.content.Intent
import dialogs.ConnectionDialog

internal class UploadFragmentShowDateTimeErrorSettingsAction(
    private val dialog: ConnectionDialog,
    private val fragment: UploadFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.viewModel.uploadProcessState.value = UploadProcess.Empty
        fragment.settingsLocked = true
        val settingsIntent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
        fragment.settingsLauncher.launch(settingsIntent)
    }
}
