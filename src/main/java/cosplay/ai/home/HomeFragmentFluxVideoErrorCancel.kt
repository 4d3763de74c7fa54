/*
 * Returns a cancel action for a failed flux-video result that logs "fluxVideoErrorCancel" and then
 * dismisses the dialog.
 */
package cosplay.ai.home

import android.os.Bundle
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import dialogs.ConnectionDialog

internal fun HomeFragment.fluxVideoErrorCancelAction(
    entity: FluxVideoResultEntity,
    dialog: ConnectionDialog
): () -> Unit = {
    val eventTracker = viewModel.homeEventHandler
    val exceptionType = entity.exceptionType
    val bundle = Bundle().apply {
        // A null exceptionType leaves the bundle empty instead of holding a null key.
        if (exceptionType != null) {
            putString("errorType", exceptionType)
        }
    }
    eventTracker.eventLogger.logEvent(bundle, "fluxVideoErrorCancel")
    dialog.dismiss()
}
