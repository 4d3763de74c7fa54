package cosplay.ai.aiavatars.result.resultlist

import androidx.lifecycle.lifecycleScope
import app.resources.StringResources
import com.elvalia.dialogslib.rate.RateDialogHelper
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The end of a save-all run while the list is shown (not the state it finds when its view comes
 * back): saved asks for a rating after a moment; a failure, or no connection, offers a retry
 * (which resumes after the images already saved) or cancel.
 */
internal fun ResultListFragment.observeSaveAllResult() = viewLifecycleOwner.lifecycleScope.launch {
    viewModel.shareStatusFlow.drop(1).collect { state ->
        if (state == SaveProcess.Success) {
            if (runCatching { RateDialogHelper.shouldShowRateDialog(requireActivity().applicationContext) }.getOrDefault(false)) {
                showRateDialogAfterDelay()
            }
        } else if (state == SaveProcess.Failed || state == SaveProcess.InternetError) {
            connectionDialog?.dismiss()
            val dialog = ConnectionDialog(requireContext())
            val internet = state == SaveProcess.InternetError
            dialog.show(
                CustomAlertDialogData(
                    getString(if (internet) StringResources.no_network_dialog_title else StringResources.something_went_wrong),
                    null,
                    getString(StringResources.try_again),
                    getString(StringResources.cancel)
                ),
                if (internet) UploadSaveAllFailedInternetRetryCallback(this@observeSaveAllResult, dialog) else UploadSaveAllFailedRetryCallback(this@observeSaveAllResult, dialog),
                if (internet) UploadSaveAllFailedInternetCancelCallback(dialog, this@observeSaveAllResult) else UploadSaveAllFailedCancelCallback(dialog, this@observeSaveAllResult)
            )
            connectionDialog = dialog
        }
    }
}
