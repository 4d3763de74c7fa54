/*
 * Turns a Flux video error result into one failure dialog. It starts recovery, logs the event,
 * replaces any dialog still showing, picks the message by exception type, and keeps the new dialog
 * so the next error can dismiss it.
 */
package cosplay.ai.home

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import kotlinx.coroutines.launch
import app.resources.StringResources

internal suspend fun HomeFragment.handleFluxVideoError(
    it: FluxVideoResultEntity?
) {
    // A null result does nothing.
    it?.let {
        // Recovery runs in its own coroutine on the view scope, so the dialog appears without
        // waiting for it to finish.
        viewLifecycleOwner.lifecycleScope.launch { recoverFluxVideoError(it) }
        fluxVideoErrorDialog?.dismiss()
        fluxVideoErrorDialog = null
        val errorType = it.exceptionType
        viewModel.homeEventHandler.logFluxVideoErrorOpen(errorType)
        val dialog = ConnectionDialog(requireContext())
        // Unmatched or null exception types fall back to the generic Flux video error text.
        val content = CustomAlertDialogData(
            title = getString(StringResources.creation_failed),
            subTitle = when (it.exceptionType) {
                "PUBLIC_FIGURES_VIOLATION" -> getString(StringResources.public_figures_violation)
                "VIOLATING_CONTENT_ERROR" -> getString(StringResources.violation_content_error)
                else -> getString(StringResources.unknown_error_flux_video)
            },
            positiveButton = getString(StringResources.select_another_photo),
            negativeButton = getString(StringResources.not_now)
        )

        dialog.show(
            content,
            fluxVideoErrorRetryAction(dialog, it),
            fluxVideoErrorCancelAction(it, dialog)
        )
        
        fluxVideoErrorDialog = dialog
    }
}
