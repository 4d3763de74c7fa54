/*
 * Checks on the result of an upload job and records it. run() maps the job route to an operation
 * type, stores a correlation id on the event tracker and calls the result use case.
 * handleSuccess() then compares the returned sub_state with the completion marker for that
 * operation type. When the job has finished, the matching local record is loaded, marked uploaded,
 * filled from the response content, saved, and published to resultUrlFlow and correlationIdFlow.
 * Otherwise correlationIdFlow becomes Loading. The one exception is an animate-diff failure that
 * has run past the time limit, which resets the record and sets uploadProcessState to failure.
 */
package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ContentItem
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.model.UploadUiModel
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.core.base.network.NetworkResponse
import upload.mapper.toAiVideoUploadModel
import upload.mapper.toAnimateDiffUploadModel
import upload.mapper.toCosplayUploadModel

/**
 * Asks the backend for the result of the current upload and stores it, or reports
 * that the job is still running or has failed.
 */
class CheckResultsBlock(private val viewModel: UploadViewModel,
    private val correlationId: String?,
    private val appId: String) {
    /**
     * Reads jobIdFlow fresh on each call. A null job or route falls to the else branch and is
     * treated as "face-swap-image".
     */
    suspend fun run() {
        val jobId = viewModel.jobIdFlow.value
        val route = jobId?.route
        // This local shadows the constructor property and holds the operation type, such as
        // "fluxVideo" giving "img2vid". The helpers called inside the branches still read the
        // constructor property.
        val correlationId = when (route) {
            // AI Avatar / Cosplay
            "aiAvatar" -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "cosplay"
            }
            // AI Mix
            "wellaRia" -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "ai-mix"
            }
            // AI Mix Video
            "zalreRio" -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "ai-mix-video"
            }
            "flux" -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "flux-lora"
            }
            "fluxVideo" -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "img2vid"
            }
            // Animate Diff
            "animateDiff" -> {
                // Only animateDiff writes to the separate animateDiffCorrelationId field. Every
                // other route, including the fallback, writes to correlationId.
                viewModel.eventTracker.params.animateDiffCorrelationId = currentCorrelationId()
                "animate-diff"
            }
            else -> {
                viewModel.eventTracker.params.correlationId = currentCorrelationId()
                "face-swap-image"
            }
        }
        // The id falls back to "" when neither source has one, so the request is still sent. A
        // Loading response leaves every flow unchanged.
        when (val response = viewModel.galbeRioResultUseCase.execute(
            GalbeRioResultUseCase.Param(
                app_id = appId,
                correlation_id = resultCorrelationId(),
                operation_type = correlationId
            )
        )) {
            is NetworkResponse.Success -> {
                handleSuccess(response, correlationId)
            }

            is NetworkResponse.Error -> {
                // A network error is published as an Error carrying "-1". Nothing here retries.
                viewModel.correlationIdFlow.value = NetworkResponse.Error<Any>("-1")
            }

            is NetworkResponse.Loading -> {
            }
        }
    }

    /**
     * The id passed to the constructor takes precedence over the one in the current result. This
     * can still be null.
     */
    private fun currentCorrelationId() = correlationId ?: viewModel.resultFlow.value?.data?.correlation_id

    private fun resultCorrelationId() = correlationId ?: viewModel.resultFlow.value?.data?.correlation_id ?: ""

    /**
     * Copies animateDiffProducts into a new list when present. Otherwise it wraps collection_id in
     * a one-element list, and it gives null when neither exists or there is no job.
     */
    private fun productList(): List<String>? {
        val jobId = viewModel.jobIdFlow.value
        jobId?.animateDiffProducts?.let { return ArrayList(it) }
        return jobId?.collection_id?.let(::listOf)
    }

    /**
     * Gives null when the response or its content is null. A null entry inside content becomes a
     * ContentItem whose fields are all null.
     */
    private fun GenericResponseData?.contentItems(): List<ContentItem>? =
        this?.content?.map { content ->
            ContentItem(
                prompt_id = content?.prompt_id,
                collection_id = content?.collection_id,
                dimensions = content?.dimensions,
                image_urls = content?.image_urls,
                images = content?.images,
                weights = content?.weights
            )
        }

    /**
     * Copies only the video fields of each content entry. It follows the same null handling as
     * contentItems().
     */
    private fun GenericResponseData?.aiVideoContentItems(): List<ZalreRioGenerationResultData.ZalreRioContentItem>? =
        this?.content?.map { content ->
            ZalreRioGenerationResultData.ZalreRioContentItem(
                video_id = content?.video_id,
                dimensions = content?.dimensions,
                video_url = content?.video_url
            )
        }

    private suspend fun handleSuccess(response: NetworkResponse.Success<GenericResponseData>, jobId: String?) {
        val data = response.data
        val process = data?.process
        // A missing sub_state becomes "", which matches no completion marker, so the job counts as
        // unfinished. flux-lora and img2vid share the generic "PROCESS_COMPLETED" marker.
        val sub_state = process?.sub_state ?: ""
        // This is the route string picked in run(), not the job id.
        val hasFinished = when (jobId) {
            "cosplay" -> sub_state == "COSPLAY_DREAMBOOTH_PROCESS_COMPLETED"
            "face-swap-image" -> sub_state == "FACE_SWAP_IMAGE_PROCESS_COMPLETED"
            "ai-mix" -> sub_state == "AI_MIX_IMAGES_PROCESS_COMPLETED"
            "ai-mix-video" -> sub_state == "AI_MIX_VIDEO_PROCESS_COMPLETED"
            "animate-diff" -> sub_state == "ANIMATE_DIFF_PROCESS_COMPLETED"
            "flux-lora" -> sub_state == "PROCESS_COMPLETED"
            "img2vid" -> sub_state == "PROCESS_COMPLETED"
            else -> false
        }
        // A failure is only considered for animate-diff, and only when the backend reports FAILURE
        // and isErrorFlow is already true. Every other case drops to the Loading branch.
        val hasAnimateDiffFailure = jobId == "animate-diff" && process?.state == "FAILURE" && viewModel.isErrorFlow.value

        // Only the matching branch for the route runs. A finished job whose local record is
        // missing changes no flow at all.
        if (hasFinished) {
            // AI mix video uses its own repository record and fills zalreRioGenerationResultData
            // rather than resultUiData.
            if (jobId == "ai-mix-video") {
                val result = viewModel.cosplayResultRepository.getAiVideoResult(resultCorrelationId())
                result?.let {
                    // The success report is sent before the record is changed and saved.
                    viewModel.errorLogger.reportCreationFinished("success", productList()?.let(::ArrayList))
                    it.isUploaded = true
                    it.zalreRioGenerationResultData = ZalreRioGenerationResultData(data.aiVideoContentItems())
                    viewModel.cosplayResultRepository.saveAiVideoResult(it)
                    viewModel.resultUrlFlow.value = it.toAiVideoUploadModel()
                    // In every finished branch, resultUrlFlow is set before correlationIdFlow
                    // receives the Success.
                    viewModel.correlationIdFlow.value = NetworkResponse.Success(response.data)
                }
            } else if (jobId == "animate-diff") {
                val result = viewModel.cosplayResultRepository.getAnimateDiffResult(resultCorrelationId())
                result?.let {
                    viewModel.errorLogger.reportCreationFinished("success", productList()?.let(::ArrayList))
                    it.isUploaded = true
                    it.resultUiData = ResultData(
                        data.contentItems(),
                        data?.process
                    )
                    viewModel.cosplayResultRepository.saveAnimateDiffResult(it)
                    viewModel.resultUrlFlow.value = it.toAnimateDiffUploadModel()
                    viewModel.correlationIdFlow.value = NetworkResponse.Success(response.data)
                }
            } else if (jobId == "img2vid") {
                // img2vid has its own record type but fills it the same way as animate-diff.
                val result = viewModel.cosplayResultRepository.getFluxVideoResult(resultCorrelationId())
                result?.let {
                    viewModel.errorLogger.reportCreationFinished("success", productList()?.let(::ArrayList))
                    it.isUploaded = true
                    it.resultUiData = ResultData(
                        data.contentItems(),
                        data?.process
                    )
                    viewModel.cosplayResultRepository.saveFluxVideoResult(it)
                    // The UI model is built directly rather than through a mapper, with null in
                    // the slot after resultUiData.
                    viewModel.resultUrlFlow.value = UploadUiModel(
                        it.purchaseId, it.invoiceToken, it.correlation_id, it.startTime, it.isUploaded, it.productType,
                        it.uploadArgument.toUploadArgBase(), it.resultUiData, null, it.uploadUrlResponse, it.exceptionType, it.exceptionState
                    )
                    viewModel.correlationIdFlow.value = NetworkResponse.Success(response.data)
                }
            } else if (listOf("cosplay", "face-swap-image", "flux-lora", "ai-mix").contains(jobId)) {
                val result = viewModel.cosplayResultRepository.getCosplayResult(resultCorrelationId())
                result?.let {
                    viewModel.errorLogger.reportCreationFinished("success", productList()?.let(::ArrayList))
                    it.isUploaded = true
                    it.resultUiData = ResultData(
                        data.contentItems(),
                        data?.process
                    )
                    viewModel.cosplayResultRepository.saveCosplayResult(it)
                    viewModel.resultUrlFlow.value = it.toCosplayUploadModel()
                    viewModel.correlationIdFlow.value = NetworkResponse.Success(response.data)
                }
            }
        } else if (hasAnimateDiffFailure) {
            val result = viewModel.cosplayResultRepository.getAnimateDiffResult(resultCorrelationId())
            if (result != null) {
                // A missing startTime becomes 0, which makes the elapsed time huge, so the failure
                // is reported at once.
                val startTime = result.startTime ?: 0L
                val now = System.currentTimeMillis()
                // Integer division truncates to whole minutes. For example, 8 min 59 s gives 8,
                // which is not above 8, while 10 min gives 10 and the failure is reported.
                val diff = (now - startTime) / 1000 / 60
                // A reported failure only counts once the job has been running for more than 8 minutes
                if (diff > 8) {
                    viewModel.errorLogger.reportCreationFinished("fail", productList()?.let(::ArrayList))
                    // The record is cleared of its result, start time and correlation id before
                    // saving. correlationIdFlow is then set to null rather than Loading.
                    result.isUploaded = false
                    result.resultUiData = null
                    result.startTime = null
                    result.correlation_id = null
                    viewModel.cosplayResultRepository.saveAnimateDiffResult(result)
                    viewModel.correlationIdFlow.value = null
                    viewModel.uploadProcessState.value = UploadProcess.ProcessFailureError
                } else {
                    // Still inside the time limit, so the failure is not yet acted on and the
                    // state stays Loading.
                    viewModel.correlationIdFlow.value = NetworkResponse.Loading<Any>()
                }
            } else {
                // With no local record there is nothing to reset, so a failure is never reported
                // and the state stays Loading.
                viewModel.correlationIdFlow.value = NetworkResponse.Loading<Any>()
            }
        } else {
            // This covers unfinished jobs, failures on other routes, and animate-diff failures
            // while isErrorFlow is false.
            viewModel.correlationIdFlow.value = NetworkResponse.Loading<Any>()
        }
    }
}
