/*
 * Handles a tap on the upload screen's notify-me control. On Android 13 and later it logs the
 * click and either goes back when notifications are already allowed, opens this app's system
 * settings page, or asks for the permission. On older versions it only navigates back. Both
 * launchers and the view model belong to the fragment, so they must exist before a click arrives.
 */
package cosplay.ai.aiavatars.upload

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat

class UploadNotificationClickListener(
    val fragment: UploadFragment,
)  : View.OnClickListener {
    override fun onClick(v: View) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that no check is
        // made and the screen is simply left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.viewModel.errorLogger.logEvent(null, "notifyMeClicked")
            when {
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    fragment.handleBackNavigation()
                }
                // When the system says a rationale is due, the permission was refused before, so
                // the user is sent to this app's details page in settings instead of being asked
                // again.
                fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts(
                        "package",
                        fragment.requireActivity().applicationContext.packageName,
                        null
                    )
                    intent.data = uri
                    fragment.settingsLauncher.launch(intent)
                }
                else -> {
                    // This branch runs when the permission is not granted and no rationale is due,
                    // such as the first request. The answer comes back through the fragment's
                    // permissionLauncher.
                    fragment.viewModel.errorLogger.logEvent(null, "pushPermView")
                    fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else fragment.handleBackNavigation()
    }
}
