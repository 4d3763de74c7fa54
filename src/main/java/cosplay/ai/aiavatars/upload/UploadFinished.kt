/*
 * Completes an upload. When no completed URL is given, it marks the current result uploaded at
 * once, in memory and in cosplayResultRepository. Otherwise it first calls uploadFinishedUseCase
 * with the file bytes and does the same marking only on success. The route from jobIdFlow picks
 * which repository table is read and written: animate diff, AI video, flux video or cosplay. Each
 * lookup uses the correlation id from resultFlow. A failed call waits five seconds, calls
 * uploadFinished again and then sets the error state.
 */
package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.delay

internal suspend fun runUploadFinished(
    viewModel: UploadViewModel,
    uploadFinishedUseCase: UploadFinishedUseCase,
    completedUrl: String?,
    file: ByteArray,
) {
    // A null or empty completedUrl means no finishing call is made, so the result is marked
    // uploaded locally right away.
    if (completedUrl.isNullOrEmpty()) {
        // equals on a nullable String returns false for a null route, so a missing route falls to
        // the cosplay branch.
        if (viewModel.jobIdFlow.value?.route.equals("animateDiff")) {
            // The flag is set on the in-memory result and on the stored row separately. The stored
            // row is found by correlation id and saved back only when it exists, so a missing row
            // leaves storage unchanged.
            viewModel.resultUrlFlow.value?.isUploaded = true
            val correlationId = viewModel.resultFlow.value?.data?.correlation_id
            val animateDiffEntity =
                viewModel.cosplayResultRepository.getAnimateDiffResult(correlationId)
            animateDiffEntity?.isUploaded = true
            animateDiffEntity?.let {
                viewModel.cosplayResultRepository.saveAnimateDiffResult(it)
            }
        } else if (viewModel.jobIdFlow.value?.route.equals("zalreRio")) {
            viewModel.resultUrlFlow.value?.isUploaded = true
            val correlationId = viewModel.resultFlow.value?.data?.correlation_id
            val aiVideoEntity =
                viewModel.cosplayResultRepository.getAiVideoResult(correlationId)
            aiVideoEntity?.isUploaded = true
            aiVideoEntity?.let {
                viewModel.cosplayResultRepository.saveAiVideoResult(it)
            }
        } else if (viewModel.jobIdFlow.value?.route.equals("fluxVideo")) {
            viewModel.resultUrlFlow.value?.isUploaded = true
            val correlationId = viewModel.resultFlow.value?.data?.correlation_id
            val cosplayFluxResultEntity =
                viewModel.cosplayResultRepository.getFluxVideoResult(correlationId)
            cosplayFluxResultEntity?.isUploaded = true
            cosplayFluxResultEntity?.let {
                viewModel.cosplayResultRepository.saveFluxVideoResult(it)
            }
        } else {
            // This branch covers every route not listed above, flux included.
            viewModel.resultUrlFlow.value?.isUploaded = true
            val correlationId = viewModel.resultFlow.value?.data?.correlation_id
            val cosplayResultEntity =
                viewModel.cosplayResultRepository.getCosplayResult(correlationId)
            cosplayResultEntity?.isUploaded = true
            cosplayResultEntity?.let {
                viewModel.cosplayResultRepository.saveCosplayResult(it)
            }
        }

        // The finish state and the success report come after the repository write, in both paths.
        viewModel.uploadProcessState.value = UploadProcess.ProcessUploadFinish
        viewModel.errorLogger.reportPhotoUploadFinished("success")
    } else {
        // Only the file bytes go to the use case; completedUrl is used only in the repeat call
        // below.
        when (val result = uploadFinishedUseCase.execute(UploadFinishedUseCase.Param(file))) {
            is NetworkResponse.Error -> {
                // After a five second pause, the view model's uploadFinished is called again with
                // the same file and URL. Empty is then set just before ProcessUploadError, so the
                // error arrives as a change even if it was already showing.
                delay(5000L)
                viewModel.uploadFinished(uploadFinishedUseCase, file, completedUrl)
                viewModel.uploadProcessState.value = UploadProcess.Empty
                viewModel.uploadProcessState.value =
                    UploadProcess.ProcessUploadError
                viewModel.errorLogger.reportPhotoUploadFinished("beError3")
            }

            is NetworkResponse.Loading -> {
            }

            is NetworkResponse.Success -> {
                // This success branch repeats the same per-route marking as the no-URL path, so a
                // change to one needs the same change in the other.
                if (viewModel.jobIdFlow.value?.route.equals("animateDiff")) {
                    viewModel.resultUrlFlow.value?.isUploaded = true
                    val correlationId = viewModel.resultFlow.value?.data?.correlation_id
                    val animateDiffEntity =
                        viewModel.cosplayResultRepository.getAnimateDiffResult(correlationId)
                    animateDiffEntity?.isUploaded = true
                    animateDiffEntity?.let {
                        viewModel.cosplayResultRepository.saveAnimateDiffResult(
                            it
                        )
                    }
                } else if (viewModel.jobIdFlow.value?.route.equals("zalreRio")) {
                    viewModel.resultUrlFlow.value?.isUploaded = true
                    val correlationId = viewModel.resultFlow.value?.data?.correlation_id
                    val aiVideoEntity =
                        viewModel.cosplayResultRepository.getAiVideoResult(correlationId)
                    aiVideoEntity?.isUploaded = true
                    aiVideoEntity?.let {
                        viewModel.cosplayResultRepository.saveAiVideoResult(
                            it
                        )
                    }
                } else if (viewModel.jobIdFlow.value?.route.equals("fluxVideo")) {
                    viewModel.resultUrlFlow.value?.isUploaded = true
                    val correlationId = viewModel.resultFlow.value?.data?.correlation_id
                    val cosplayFluxResultEntity =
                        viewModel.cosplayResultRepository.getFluxVideoResult(correlationId)
                    cosplayFluxResultEntity?.isUploaded = true
                    cosplayFluxResultEntity?.let {
                        viewModel.cosplayResultRepository.saveFluxVideoResult(
                            it
                        )
                    }
                } else {
                    viewModel.resultUrlFlow.value?.isUploaded = true
                    val correlationId = viewModel.resultFlow.value?.data?.correlation_id
                    val cosplayResultEntity =
                        viewModel.cosplayResultRepository.getCosplayResult(correlationId)
                    cosplayResultEntity?.isUploaded = true
                    cosplayResultEntity?.let {
                        viewModel.cosplayResultRepository.saveCosplayResult(
                            it
                        )
                    }
                }

                viewModel.uploadProcessState.value = UploadProcess.ProcessUploadFinish
                viewModel.errorLogger.reportPhotoUploadFinished("success")
            }
        }
    }
}
