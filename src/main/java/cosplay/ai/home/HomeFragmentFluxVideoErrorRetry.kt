/*
 * Returns a retry action for a failed flux-video result. It dismisses the dialog first, logs
 * "fluxVideoErrorRecreate" with the error type when present, then navigates to the video step to
 * create the video again.
 */
package cosplay.ai.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import kotlinx.coroutines.launch
import dialogs.ConnectionDialog

internal fun HomeFragment.fluxVideoErrorRetryAction(
    dialog: ConnectionDialog,
    entity: FluxVideoResultEntity
): () -> Unit = {
    dialog.dismiss()
    val eventTracker = viewModel.homeEventHandler
    val exceptionType = entity.exceptionType
    val bundle = Bundle().apply {
        if (exceptionType != null) {
            putString("errorType", exceptionType)
        }
    }
    eventTracker.eventLogger.logEvent(bundle, "fluxVideoErrorRecreate")
    viewLifecycleOwner.lifecycleScope.launch {
        navigateTo(
            HomeFragmentDirections.actionHomeToStepVideo(
                "fluxVideo",
                collection = "img2vid_default",
                flowType = "videoSample"
            )
        )
    }
}
