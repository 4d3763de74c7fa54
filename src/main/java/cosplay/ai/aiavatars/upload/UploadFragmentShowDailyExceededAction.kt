/*
 * Button action for the daily-limit dialog. It closes the dialog and navigates to the home graph,
 * and it also calls showLoading when the upload screen was opened without a correlation id.
 */
package cosplay.ai.aiavatars.upload

import androidx.navigation.ActionOnlyNavDirections
import dialogs.DailyLimitExceededDialog

internal class UploadFragmentShowDailyExceededAction(
    private val dialog: DailyLimitExceededDialog,
    private val fragment: UploadFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dialog.dismiss()
        if (UploadFragmentArgs.fromBundle(fragment.requireArguments()).correlationId != null) {
            fragment.navigateTo(ActionOnlyNavDirections(ResourceIds.action_upload_to_home_nav))
        } else {
            fragment.navigateTo(ActionOnlyNavDirections(ResourceIds.action_upload_to_home_nav))
            fragment.showLoading()
        }
    }
}
