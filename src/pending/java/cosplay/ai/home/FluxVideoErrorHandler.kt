package cosplay.ai.home

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import dialogs.ConnectionDialog
import dialog.ConnectionDialogContent
import kotlinx.coroutines.launch
import app.resources.StringResources

internal suspend fun HomeFragment.handleFluxVideoError(
    it: FluxVideoResultEntity?
) {
    // A null result shows nothing and leaves any open error dialog in place.
    it?.let {
        viewLifecycleOwner.lifecycleScope.launch { showFluxVideoErrorLog(it) }
        // Only one error dialog is kept; the previous one is dismissed before a new one replaces
        // it.
        fluxVideoErrorDialog?.dismiss()
        fluxVideoErrorDialog = null
        val errorType = it.exceptionType
        homeViewModel().eventTracker.logFluxVideoErrorOpen(errorType)
        val dialog = ConnectionDialog(requireContext())
        // Exception types other than the two matched strings, including null, fall back to the
        // generic error message.
        val content = ConnectionDialogContent(
            title = getString(StringResources.creation_failed),
            message = when (it.exceptionType) {
                "PUBLIC_FIGURES_VIOLATION" -> getString(StringResources.public_figures_violation)
                "VIOLATING_CONTENT_ERROR" -> getString(StringResources.violation_content_error)
                else -> getString(StringResources.unknown_error_flux_video)
            },
            primaryButtonText = getString(StringResources.select_another_photo),
            secondaryButtonText = getString(StringResources.not_now)
        )

        dialog.show(
            content = content,
            onPrimaryButtonClick = { retryFluxVideo(dialog, it) },
            onSecondaryButtonClick = { dismissFluxVideoError(it, dialog) }
        )
        
        // Stored so the next error, or retry and dismiss handling, can close this dialog.
        fluxVideoErrorDialog = dialog
    }
}
