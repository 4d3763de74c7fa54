/*
 * Turns each create-video flow state into UI work: opening the crop screen, showing or hiding the
 * loading overlay, or starting the paywall pre-check. Several states are reset to Initial once
 * handled, so they act as one-shot commands. ShowPaywall instead parks the flow in PreCheckPaywall
 * and hands off to preCheckFlux, which may later set PaywallShown.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import java.util.UUID
import kotlinx.coroutines.launch

internal suspend fun ResultDetailFragmentAll.handleCreateVideoFlowState(state: CreateVideoFlowState) {
    when (state) {
        CreateVideoFlowState.Initial -> {
            viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial
        }

        is CreateVideoFlowState.CropOpened -> {
            // The crop picture gets a random Int id from a fresh UUID's hash and a width of 0, and
            // its path is used as both filePath and realPath.
            navigateTo(
                ResultDetailFragmentDirections.actionResultDetailToFragmentStepCrop(
                    requestKey = "RESULT_BUNDLE_STEP_FACE_CROP",
                    selectedPicture = StepCropFragmentData(
                        selectedPicture = SelectedPicture(
                            filePath = state.filePath,
                            imageWidth = 0,
                            imageId = UUID.randomUUID().hashCode(),
                            realPath = state.filePath,
                        )
                    )
                )
            )
            // The crop answers through its result listener; the state moves on, so the detail's return doesn't open the crop again.
            viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial
        }

        is CreateVideoFlowState.ProcessOpenUpload -> {
            binding?.loadingLayout?.hide()
            viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial
        }

        // SaveImage does not reset the state, so the overlay stays until another state or
        // preCheckFlux hides it.
        CreateVideoFlowState.SaveImage -> {
            binding?.loadingLayout?.show()
        }

        is CreateVideoFlowState.ShowPaywall -> {
            // Moving to PreCheckPaywall first stops this ShowPaywall from being handled again;
            // PreCheckPaywall does nothing below.
            viewModel.createVideoFlowState.value = CreateVideoFlowState.PreCheckPaywall(filePath = state.filePath)
            // Assigning a new state makes collectLatest cancel this handler. The check therefore
            // runs in the view lifecycle scope, where it survives that cancellation but still
            // stops with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                preCheckFlux(state.filePath)
            }
        }

        is CreateVideoFlowState.PaywallShown -> Unit
        is CreateVideoFlowState.PreCheckPaywall -> Unit
        CreateVideoFlowState.Failed -> {
            binding?.loadingLayout?.hide()
            viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial
        }
    }
}
