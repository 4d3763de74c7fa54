/*
 * Polls the server for the state of one AI generation job and brings the locally stored result in
 * line with the answer. execute runs doExecute on the IO dispatcher and turns any exception other
 * than cancellation into a bare error. doExecute checks connectivity, takes the correlation id and
 * start time from the entity parameters, records tracking events, and asks GalbeRioResultUseCase
 * for the job state. A success whose sub_state is the completed state for the operation type fills
 * the stored entity once and reports the creation as finished. Failures and timeouts clear or
 * delete stale entities, either in the img2vid branches or in handleFailure.
 */
package cosplay.ai.aiavatars.common.usecase

import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ContentItem
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.event.UserEventData
import repository.CosplayResultRepository
import tracking.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * eventProvider is not kept as a property; it is only used to build the two trackers below.
 */
class CheckResultUseCase @Inject constructor(
    eventProvider: UserEventData,
    private val galbeRioResultUseCase: GalbeRioResultUseCase,
    private val cosplayResultRepository: CosplayResultRepository,
    private val networkManager: NetworkManager
) {

    /**
     * Each use case instance builds its own trackers from eventProvider, so they share no state
     * with trackers in other instances.
     */
    val resultEventTracker: EventTracker = EventTracker(eventProvider)
    val resultAnalyticsTracker: CreationEventUseCase = CreationEventUseCase(eventProvider)

    /**
     * Parameters for the [execute] method.
     */
    data class Param(
        val app_id: String,
        val operationType: String,
        val cosplayResultEntity: CosplayResultEntity?,
        val animateDiffResultEntity: AnimateDiffResultEntity?,
        val aiVideoResultEntity: AiVideoResultEntity?,
        val fluxVideoResultEntity: FluxVideoResultEntity?,
    )

    /**
     * Callers get Success with the stored entity, Error, or Loading. Error with all-null fields
     * means a check that did not finish, an unmatched state or a thrown exception, and those cases
     * cannot be told apart. Error with code 200 means there is no connection.
     */
    suspend fun execute(params: Param): NetworkResponse<Any> {
        return try {
            withContext(Dispatchers.IO) {
                doExecute(params)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; catching it in the
            // generic branch below would turn a cancel into an ordinary Error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkResponse.Error(
                data = null,
                message = null,
                code = null
            )
        }
    }

    private suspend fun doExecute(params: Param): NetworkResponse<Any> {

        // The offline case returns code 200, which callers can tell apart from the null
        // code of other errors.
        if (!networkManager.hasInternetConnection()) {
            return NetworkResponse.Error(
                data = null,
                message = null,
                code = 200
            )
        }

        // Extract correlation_id and startTime from whichever param is non-null
        val animateDiffResultEntity = params.animateDiffResultEntity
        val cosplayResultEntity = params.cosplayResultEntity
        val aiVideoResultEntity = params.aiVideoResultEntity
        val fluxVideoResultEntity = params.fluxVideoResultEntity

        // The Elvis chain gives priority in the order cosplay, animate-diff, ai-video, flux-video.
        // If more than one entity is passed, the cosplay id is the one sent to the server. If all
        // are null the id stays null here.
        val correlationId = cosplayResultEntity?.correlation_id
            ?: animateDiffResultEntity?.correlation_id
            ?: aiVideoResultEntity?.correlation_id
            ?: fluxVideoResultEntity?.correlation_id

        // startTime follows the same priority. When it is null, creationTime below is computed
        // against 0L, so it becomes the current epoch milliseconds.
        val startTime = cosplayResultEntity?.startTime
            ?: animateDiffResultEntity?.startTime
            ?: aiVideoResultEntity?.startTime
            ?: fluxVideoResultEntity?.startTime

        // Every non-null entity is tracked, not only the one whose id was chosen above. Only
        // animate-diff uses its own tracking call.
        animateDiffResultEntity?.let {
            resultEventTracker.trackAnimateDiffResult(it.correlation_id)
        }

        cosplayResultEntity?.let {
            resultEventTracker.trackResult(it.correlation_id)
        }

        aiVideoResultEntity?.let {
            resultEventTracker.trackResult(it.correlation_id)
        }

        fluxVideoResultEntity?.let {
            resultEventTracker.trackResult(it.correlation_id)
        }

        // A missing correlation id is sent as an empty string rather than being rejected before
        // the request.
        val galbeRioRequest = GalbeRioResultUseCase.Param(
            app_id = params.app_id,
            correlation_id = correlationId ?: "",
            operation_type = params.operationType
        )

        val response = galbeRioResultUseCase.execute(galbeRioRequest)

        val type = params.operationType

        // The branches below are tested in order and the first match returns, so each type has at
        // most one success branch and one failure branch.
        if (response is NetworkResponse.Success<*>) {
            // If data is not a GenericResponseData, subState is null. No completed branch can then
            // match, so the response falls through to the failure handling for its type.
            val genericResponseData = response.data as? GenericResponseData
            val subState = genericResponseData?.process?.sub_state

            // animate-diff success
            if (type == "animate-diff" && subState == "ANIMATE_DIFF_PROCESS_COMPLETED") {
                // The entity is read fresh from the repository by correlationId instead of using
                // the param entity, so the update applies to the stored row.
                val entity = cosplayResultRepository.getAnimateDiffResult(correlationId)
                if (entity == null) {
                    return NetworkResponse.Error(null, null, null)
                }
                // resultUiData == null acts as a once-only guard. A later poll for an
                // already-filled entity returns Success without rewriting the entity or reporting
                // again.
                if (entity.resultUiData == null) {
                    entity.isUploaded = true
                    entity.resultUiData = ResultData(
                        content = genericResponseData?.content?.mapTo(ArrayList()) {
                            ContentItem(it?.prompt_id, it?.collection_id, it?.dimensions, it?.image_urls, it?.images, it?.weights)
                        },
                        process = genericResponseData?.process
                    )
                    cosplayResultRepository.updateAnimateDiffResult(entity)
                    // creationTime is a string of elapsed milliseconds. With startTime 1_000_000
                    // and now 1_300_000, it sends "300000".
                    resultAnalyticsTracker.reportCreationFinished(
                        creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                        result = "success",
                        entity.uploadArgument.animateDiffProducts?.let { ArrayList(it) }
                    )
                }
                return NetworkResponse.Success(entity)
            }

            // animate-diff failure (process state == FAILURE)
            if (type == "animate-diff" && genericResponseData?.process?.state == "FAILURE") {
                // Unlike the success path, this branch works on the param entity, not a repository
                // copy.
                val entity = animateDiffResultEntity
                // Integer division truncates: after 8 min 59 s, minutes is 8, which is not > 8.
                // Nothing is cleared until 9 full minutes have passed, and until then the branch
                // returns Error without changes.
                val minutes = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60)
                if (minutes > 8) {
                    // A null entity has startTime 0L, so minutes is always huge for it and this
                    // early return is the path it takes.
                    entity ?: return NetworkResponse.Error(null, null, null)
                    if (entity.resultUiData?.content.isNullOrEmpty()) {
                        // The fail event is gated on isUploaded, and isUploaded is set false right
                        // after. Repeated failure polls therefore report the failure at most once.
                        if (entity.isUploaded) {
                            resultAnalyticsTracker.reportCreationFinished(
                                creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                                result = "fail",
                                entity.uploadArgument.animateDiffProducts?.let { ArrayList(it) }
                            )
                        }
                        entity.isUploaded = false
                        entity.resultUiData = null
                        cosplayResultRepository.updateAnimateDiffResult(entity)
                    }
                }
                return NetworkResponse.Error(null, null, null)
            }

            // cosplay success
            if (type == "cosplay" && subState == "COSPLAY_DREAMBOOTH_PROCESS_COMPLETED") {
                // cosplay, flux-lora, ai-mix and face-swap-image completions are all stored and
                // read as cosplay results through handleCosplaySuccess.
                return handleCosplaySuccess(correlationId, genericResponseData, startTime)
            }

            // flux-lora success
            if (type == "flux-lora" && subState == "PROCESS_COMPLETED") {
                return handleCosplaySuccess(correlationId, genericResponseData, startTime)
            }

            // img2vid success
            if (type == "img2vid" && subState == "PROCESS_COMPLETED") {
                // img2vid results live in the flux-video store. Their analytics send the single
                // collection_id instead of a product list.
                val entity = cosplayResultRepository.getFluxVideoResult(correlationId)
                if (entity == null) return NetworkResponse.Error(null, null, null)
                if (entity.resultUiData == null) {
                    entity.isUploaded = true
                    entity.resultUiData = ResultData(
                        content = genericResponseData?.content?.mapTo(ArrayList()) {
                            ContentItem(it?.prompt_id, it?.collection_id, it?.dimensions, it?.image_urls, it?.images, it?.weights)
                        },
                        process = genericResponseData?.process
                    )
                    cosplayResultRepository.updateFluxVideoResult(entity)
                    resultAnalyticsTracker.reportCreationFinished(
                        creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                        result = "success",
                        entity.uploadArgument.collection_id?.let { arrayListOf(it) }
                    )
                }
                return NetworkResponse.Success(entity)
            }

            // ai-mix success
            if (type == "ai-mix" && subState == "AI_MIX_IMAGES_PROCESS_COMPLETED") {
                return handleCosplaySuccess(correlationId, genericResponseData, startTime)
            }

            // ai-mix-video success
            if (type == "ai-mix-video" && subState == "AI_MIX_VIDEO_PROCESS_COMPLETED") {
                // ai-mix-video is the only success that keeps video fields (video_id, dimensions,
                // video_url) rather than image data.
                val entity = cosplayResultRepository.getAiVideoResult(correlationId)
                if (entity == null) return NetworkResponse.Error(null, null, null)
                // Same once-only guard as the other success branches, keyed on
                // zalreRioGenerationResultData instead of resultUiData.
                if (entity.zalreRioGenerationResultData == null) {
                    entity.isUploaded = true
                    val content = genericResponseData?.content?.mapTo(ArrayList()) { item ->
                        ZalreRioGenerationResultData.ZalreRioContentItem(item?.video_id, item?.dimensions, item?.video_url)
                    }
                    entity.zalreRioGenerationResultData = ZalreRioGenerationResultData(content)
                    cosplayResultRepository.updateAiVideoResult(entity)
                    resultAnalyticsTracker.reportCreationFinished(
                        creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                        result = "success",
                        entity.uploadArgument.collection_id?.let { arrayListOf(it) }
                    )
                }
                return NetworkResponse.Success(entity)
            }

            // face-swap-image success
            if (type == "face-swap-image" && subState == "FACE_SWAP_IMAGE_PROCESS_COMPLETED") {
                return handleCosplaySuccess(correlationId, genericResponseData, startTime)
            }

            // img2vid failure
            if (type == "img2vid") {
                // Every img2vid Success that is not completed lands here. Integer division means
                // hours > 2 needs 3 full hours: 2 h 59 min gives 2.
                val hours = (System.currentTimeMillis() - (fluxVideoResultEntity?.startTime ?: 0L)) / (1000 * 60 * 60)
                // The entity is cleared either on an explicit FAILURE state or after the time
                // limit, whichever comes first.
                if (genericResponseData?.process?.state == "FAILURE" || hours > 2) {
                    fluxVideoResultEntity?.let {
                        // The fail event needs both isUploaded and empty content, so an entity
                        // that already holds content is never reported or cleared here.
                        if (it.isUploaded && it.resultUiData?.content.isNullOrEmpty()) {
                            resultAnalyticsTracker.reportCreationFinished(
                                creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                                result = "fail",
                                it.uploadArgument.collection_id?.let { arrayListOf(it) }
                            )
                        }
                        if (it.resultUiData?.content.isNullOrEmpty()) {
                            it.isUploaded = false
                            it.resultUiData = null
                            // Three sub_state values are copied into exceptionType as they are.
                            // Every other sub_state, including a FAILURE with a different
                            // sub_state, is recorded as TIME_LIMIT_PASSED.
                            it.exceptionType = when (subState) {
                                "VIOLATING_CONTENT_ERROR" -> "VIOLATING_CONTENT_ERROR"
                                "INTERNAL_SERVER_ERROR" -> "INTERNAL_SERVER_ERROR"
                                "PUBLIC_FIGURES_VIOLATION" -> "PUBLIC_FIGURES_VIOLATION"
                                else -> "TIME_LIMIT_PASSED"
                            }
                            cosplayResultRepository.updateFluxVideoResult(it)
                        }
                    }
                }
                return NetworkResponse.Error(null, null, null)
            }

            // general failure
            handleFailure(params, type, startTime, checkEmptyContent = true)
            return NetworkResponse.Error(null, null, null)
        }

        // On a transport or server error, only the time limit counts, because there is no success
        // payload whose state could be checked.
        if (response is NetworkResponse.Error<*>) {
            // img2vid error
            if (type == "img2vid") {
                val entity = fluxVideoResultEntity
                val hours = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60 * 60)
                // Unlike the Success path, an Error never clears an img2vid entity before 3 full
                // hours, whatever the payload says.
                if (hours > 2) {
                    entity?.let {
                        if (it.resultUiData?.content.isNullOrEmpty()) {
                            if (it.isUploaded) {
                                resultAnalyticsTracker.reportCreationFinished(
                                    creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                                    result = "fail",
                                    it.uploadArgument.collection_id?.let { arrayListOf(it) }
                                )
                            }
                            it.isUploaded = false
                            it.resultUiData = null
                            // The error response's own data is read for a sub_state, and it may
                            // carry a GenericResponseData. The fallback string here is
                            // TIME_LIMIT_PASSED_ERROR.
                            val errorData = response.data as? GenericResponseData
                            it.exceptionType = when (errorData?.process?.sub_state) {
                                "VIOLATING_CONTENT_ERROR" -> "VIOLATING_CONTENT_ERROR"
                                "INTERNAL_SERVER_ERROR" -> "INTERNAL_SERVER_ERROR"
                                "PUBLIC_FIGURES_VIOLATION" -> "PUBLIC_FIGURES_VIOLATION"
                                else -> "TIME_LIMIT_PASSED_ERROR"
                            }
                            cosplayResultRepository.updateFluxVideoResult(it)
                        }
                    }
                }
                return NetworkResponse.Error(null, null, null)
            }

            // general error
            handleFailure(params, type, startTime, checkEmptyContent = false)
            return NetworkResponse.Error(null, null, null)
        }

        // Reached only when the response is neither Success nor Error.
        return NetworkResponse.Loading(data = null)
    }

    private suspend fun handleCosplaySuccess(
        correlationId: String?,
        genericResponseData: GenericResponseData?,
        startTime: Long?
    ): NetworkResponse<Any> {
        // The lookup uses the chosen correlationId. If the row is missing, for example after a
        // deletion in handleFailure, the result is a bare Error.
        val entity = cosplayResultRepository.getCosplayResult(correlationId)
        if (entity == null) return NetworkResponse.Error(null, null, null)
        if (entity.resultUiData == null) {
            entity.isUploaded = true
            entity.resultUiData = ResultData(
                content = genericResponseData?.content?.mapTo(ArrayList()) {
                    ContentItem(it?.prompt_id, it?.collection_id, it?.dimensions, it?.image_urls, it?.images, it?.weights)
                },
                process = genericResponseData?.process
            )
            cosplayResultRepository.updateCosplayResult(entity)
            resultAnalyticsTracker.reportCreationFinished(
                creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                result = "success",
                entity.uploadArgument.collection_id?.let { arrayListOf(it) }
            )
        }
        return NetworkResponse.Success(entity)
    }

    /**
     * [checkEmptyContent] only affects the default branch: when false, a stale cosplay result
     * is deleted even if it already has content.
     */
    private suspend fun handleFailure(
        params: Param,
        type: String,
        startTime: Long?,
        checkEmptyContent: Boolean
    ) {
        // All thresholds here need more than 2 whole hours. animate-diff and flux-lora clear the
        // entity's result and keep the row; ai-mix-video and the default branch delete the row.
        when (type) {
            "animate-diff" -> {
                val entity = params.animateDiffResultEntity
                val hours = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60 * 60)
                if (hours > 2) {
                    // A null entity gives hours from startTime 0L, which always passes the
                    // threshold, so this return is where the null case ends.
                    entity ?: return
                    if (entity.resultUiData?.content.isNullOrEmpty()) {
                        if (entity.isUploaded) {
                            resultAnalyticsTracker.reportCreationFinished(
                                creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                                result = "fail",
                                entity.uploadArgument.animateDiffProducts?.let { ArrayList(it) }
                            )
                        }
                        entity.isUploaded = false
                        entity.resultUiData = null
                        cosplayResultRepository.updateAnimateDiffResult(entity)
                    }
                }
            }
            "ai-mix-video" -> {
                val entity = params.aiVideoResultEntity
                val hours = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60 * 60)
                if (hours > 2) {
                    entity ?: return
                    // The emptiness check reads zalreRioGenerationResultData, matching the field
                    // that the ai-mix-video success branch fills.
                    if (entity.zalreRioGenerationResultData?.content.isNullOrEmpty()) {
                        cosplayResultRepository.deleteAiVideoResult(entity)
                        // This fail report is not gated on isUploaded. It follows every deletion
                        // of an empty ai-mix-video result.
                        resultAnalyticsTracker.reportCreationFinished(
                            creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                            result = "fail",
                            entity.uploadArgument.collection_id?.let { arrayListOf(it) }
                        )
                    }
                }
            }
            "flux-lora" -> {
                // flux-lora is kept in the cosplay store, so its failure uses the cosplay param
                // entity and updateCosplayResult, the same store as its success.
                val entity = params.cosplayResultEntity
                val hours = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60 * 60)
                if (hours > 2) {
                    entity ?: return
                    if (entity.resultUiData?.content.isNullOrEmpty()) {
                        if (entity.isUploaded) {
                            resultAnalyticsTracker.reportCreationFinished(
                                creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                                result = "fail",
                                entity.uploadArgument.collection_id?.let { arrayListOf(it) }
                            )
                        }
                        entity.isUploaded = false
                        entity.resultUiData = null
                        cosplayResultRepository.updateCosplayResult(entity)
                    }
                }
            }
            else -> {
                // Covers cosplay, ai-mix, face-swap-image and any unrecognised type. img2vid
                // returns before handleFailure is called on both paths, so it never reaches this
                // branch.
                val entity = params.cosplayResultEntity
                val hours = (System.currentTimeMillis() - (entity?.startTime ?: 0L)) / (1000 * 60 * 60)
                if (hours > 2) {
                    entity ?: return
                    // On the Success path only empty results are deleted. On the Error path every
                    // result older than the limit is deleted, and each deletion is reported as a
                    // failure.
                    if (!checkEmptyContent || entity.resultUiData?.content.isNullOrEmpty()) {
                        cosplayResultRepository.deleteCosplayResult(entity)
                        resultAnalyticsTracker.reportCreationFinished(
                            creationTime = (System.currentTimeMillis() - (startTime ?: 0L)).toString(),
                            result = "fail",
                            entity.uploadArgument.collection_id?.let { arrayListOf(it) }
                        )
                    }
                }
            }
        }
    }

}
