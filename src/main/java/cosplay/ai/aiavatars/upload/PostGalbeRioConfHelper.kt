/*
 * Builds a request body for the current job route, posts it through galbeRioUseCase, and turns the
 * response into stored results and processingState values. runPostGalbeRioConfHelper is the
 * guarded entry that moves the post onto the IO dispatcher. postGalbeRioConfHelper reads
 * jobIdFlow.value again for every field (route, gender, skin type, model id, people list), so that
 * value must be set before the call; a change during it would mix two jobs in one request. On
 * success it fills responseLiveData, builds resultUrlLiveData from it, writes that result into
 * cosplayResultRepository under the route's table, and then picks the success state. On an error
 * response it shows Empty for one second and then a state chosen by the HTTP code.
 */
package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioCollectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestaivideo.AiVideoSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestflux.FluxRequestBody
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.core.base.network.NetworkResponse
import net.elvalia.analyticslib.eventbox.EventBox
import upload.mapper.toAiVideoUploadModel
import upload.mapper.toCosplayUploadModel
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Posts the face swap configuration on the IO dispatcher; a failed post moves processingState
 * to the configuration error state, and cancellation is passed on to the caller.
 */
internal suspend fun runPostGalbeRioConfHelper(
    viewModel: UploadViewModel,
    appId: String,
    invoiceToken: String,
    size: Int?,
    cosplay: ArrayList<GalbeRioSelection>,
) {
    // Only Exception subclasses are caught. The cancellation clause comes first because
    // CancellationException is itself an Exception, and the general handler below would otherwise
    // swallow it.
    try {
        withContext(Dispatchers.IO) {
            // The argument order differs from this function's own parameters: size and cosplay
            // come first, then appId and invoiceToken.
            viewModel.postGalbeRioConfHelper(size, cosplay, appId, invoiceToken)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // failures while posting the configuration move the screen to the error state
        viewModel.processingState.value = UploadProcess.ProcessConfError
    }
}

/**
 * This function does the network and storage work itself and lets anything thrown by
 * galbeRioUseCase or the repository escape, which is why callers wrap it. cosplay may be null; the
 * selection bodies then carry null, and the zalreRio prompt list is null.
 */
internal suspend fun UploadViewModel.postGalbeRioConfHelper(
    size: Int?,
    cosplay: ArrayList<GalbeRioSelection>?,
    app_id: String?,
    invoice_token: String?,
) {
    // Maps the route to the path string sent in the request, and any unlisted or null route falls
    // to face-swap-image; for example, route fluxVideo gives img2vid.
    val path = when (jobIdFlow.value?.route) {
        "animateDiff" -> "animate-diff"
        "aiAvatar" -> "cosplay"
        "wellaRia" -> "ai-mix"
        "zalreRio" -> "ai-mix-video"
        "flux" -> "flux-lora"
        "fluxVideo" -> "img2vid"
        else -> "face-swap-image"
    }

    // Only aiAvatar fills this positional body with size, gender, the cosplay selection, skin type
    // and model id.
    val cosplayBody = if (jobIdFlow.value?.route == "aiAvatar") {
        GalbeRioSelectionBody(
            size,
            jobIdFlow.value?.genderType,
            cosplay,
            jobIdFlow.value?.skinType,
            jobIdFlow.value?.modelId
        )
    } else {
        null
    }

    // galbeRioRoop has no case of its own in the path table, so it goes to face-swap-image with
    // this collection body.
    val collectionBody = if (jobIdFlow.value?.route == "galbeRioRoop") {
        // When no peopleList is stored, a single person with id "0" is built from the job's gender
        // and skin type and the passed size. The wellaRia, flux and zalreRio bodies use the same
        // fallback.
        GalbeRioCollectionBody(
            jobIdFlow.value?.collection_id, jobIdFlow.value?.peopleList ?: listOf(
                PeopleData(
                    "0",
                    jobIdFlow.value?.genderType,
                    jobIdFlow.value?.skinType,
                    size
                )
            )

        )
    } else {
        null
    }

    // wellaRia reuses GalbeRioSelectionBody but leaves size, gender and skin type null at the top
    // level, so they travel only inside the people list.
    val wellaRiaBody = if (jobIdFlow.value?.route == "wellaRia") {
        GalbeRioSelectionBody(
            null,
            null,
            cosplay,
            null,
            jobIdFlow.value?.modelId,
            jobIdFlow.value?.peopleList ?: listOf(
                PeopleData(
                    "0",
                    jobIdFlow.value?.genderType,
                    jobIdFlow.value?.skinType,
                    size
                )
            )

        )
    } else {
        null
    }

    // flux sends the collection id and people list in its own FluxRequestBody. fluxVideo gets no
    // body here and is told apart only by its img2vid path.
    val fluxmodel = if (jobIdFlow.value?.route == "flux") {
        FluxRequestBody(
            jobIdFlow.value?.collection_id, jobIdFlow.value?.peopleList ?: listOf(
                PeopleData(
                    "0",
                    jobIdFlow.value?.genderType,
                    jobIdFlow.value?.skinType,
                    size
                )
            )

        )
    } else {
        null
    }

    val aiVideo = if (jobIdFlow.value?.route == "zalreRio") {
        // zalreRio sends only the prompt ids of the selections, in their order. A null cosplay
        // list gives a null id list, and a null element gives a null id.
        val imptImages = cosplay?.map { it?.prompt_id }
        AiVideoSelectionBody(
            imptImages,
            jobIdFlow.value?.peopleList ?: listOf(
                PeopleData(
                    "0",
                    jobIdFlow.value?.genderType,
                    jobIdFlow.value?.skinType,
                    size
                )
            )

        )
    } else {
        null
    }

    // Reuse the stored session id, otherwise take one from the event box (or a random one) and store it
    val coreToken = coreSharedPref.getInvoiceToken() ?: EventBox.getUserIdFlow().first().let {
        // first() waits for the event box flow's first emission, so the post does not go out until
        // that flow emits.
        val token = it ?: UUID.randomUUID().toString()
        coreSharedPref.setInvoiceToken(token)
        token
    }

    // Each optional body belongs to a different route, so at most one of the five is non-null. The
    // sixth body slot is always null, and the file name and platform are fixed strings.
    val uploadImage = GalbeRioRequestBody(
        "test.jpeg",
        app_id,
        path,
        cosplayBody,
        collectionBody,
        null,
        wellaRiaBody,
        fluxmodel,
        aiVideo,
        "ANDROID",
        invoice_token,
        coreToken
    )

    // Only galbeRioRoop and wellaRia send mode "2"; every other route sends a null mode.
    val mode = if (jobIdFlow.value?.route == "galbeRioRoop" ||
        jobIdFlow.value?.route == "wellaRia"
    ) "2" else null
    // The mode travels beside the request body in the use case parameter, not inside it.
    val param = GalbeRioUseCase.Param(uploadImage, mode)

    // Loading is ignored, so only Success and Error change any state.
    when (val networkResponse = galbeRioUseCase.execute(param)) {
        is NetworkResponse.Success -> {
            errorLogger.reportSignUrlFinished("success")
            // responseLiveData is set before the result entities are built because every branch
            // below reads the correlation id back from it.
            responseLiveData.value = networkResponse.data
            if (jobIdFlow.value?.route == "animateDiff") {
                // animateDiff changes the existing result object in place instead of replacing it.
                // If resultUrlLiveData holds nothing, no correlation id or start time is kept and
                // the tracker gets null.
                resultUrlLiveData.value?.apply {
                    correlation_id = responseLiveData.value?.data?.correlation_id
                    startTime = System.currentTimeMillis()
                }
                eventTracker.params.animateDiffCorrelationId =
                    resultUrlLiveData.value?.correlation_id
            } else if (jobIdFlow.value?.route == "zalreRio") {
                // isUploaded starts true only when the job already has a model id, which matches
                // the check below that sends such jobs straight to ProcessUploadFinish.
                resultUrlLiveData.value = AiVideoResultEntity(
                        invoiceToken = jobIdFlow.value?.invoiceToken,
                        correlation_id = responseLiveData.value?.data?.correlation_id,
                        startTime = System.currentTimeMillis(),
                        isUploaded = jobIdFlow.value?.modelId != null,
                        productType = jobIdFlow.value?.productType,
                        uploadArgument = jobIdFlow.value?.toAiVideoUploadArg()
                            ?: UploadAiVideoArgument(),
                        zalreRioGenerationResultData = null,
                        uploadUrlResponse = responseLiveData.value?.data
                    ).toAiVideoUploadModel()
                eventTracker.params.correlationId = resultUrlLiveData.value?.correlation_id
            } else {
                // All routes other than animateDiff and zalreRio, flux and fluxVideo included, get
                // a CosplayResultEntity mapped to the cosplay upload model.
                resultUrlLiveData.value = CosplayResultEntity(
                        invoiceToken = jobIdFlow.value?.invoiceToken,
                        correlation_id = responseLiveData.value?.data?.correlation_id,
                        startTime = System.currentTimeMillis(),
                        isUploaded = jobIdFlow.value?.modelId != null,
                        productType = jobIdFlow.value?.productType,
                        uploadArgument = jobIdFlow.value?.toUploadArg() ?: UploadArgument(),
                        resultUiData = null,
                        uploadUrlResponse = responseLiveData.value?.data
                    ).toCosplayUploadModel()
                eventTracker.params.correlationId = resultUrlLiveData.value?.correlation_id
            }
            // Persistence runs after resultUrlLiveData is set, since each branch saves from it.
            when (jobIdFlow.value?.route) {
                "animateDiff" -> {
                    // animateDiff looks the row up by invoice token, updates it when found and
                    // saves a new one otherwise.
                    if (cosplayResultRepository.findAnimateDiffResult(invoiceToken = resultUrlLiveData.value?.invoiceToken) != null) {
                        resultUrlLiveData.value?.let { resultEntity ->
                            cosplayResultRepository
                                .updateAnimateDiffResult(resultEntity.toAnimateDiffResultEntity())
                        }
                    } else {
                        resultUrlLiveData.value?.let { resultEntity ->
                            cosplayResultRepository
                                .saveAnimateDiffResult(resultEntity.toAnimateDiffResultEntity())
                        }
                    }
                }
                "zalreRio" -> {
                    // zalreRio results are keyed by correlation id; the row is updated when one
                    // exists and inserted otherwise.
                    if (cosplayResultRepository
                            .getAiVideoResult(correlationId = resultUrlLiveData.value?.correlation_id) != null
                    ) {
                        resultUrlLiveData.value?.let { aiVideoResultEntity ->
                            cosplayResultRepository.updateAiVideoResult(aiVideoResultEntity.toAiVideoResultEntity())
                        }
                    } else {
                        resultUrlLiveData.value?.let { aiVideoResultEntity ->
                            cosplayResultRepository.saveAiVideoResult(aiVideoResultEntity.toAiVideoResultEntity())
                        }
                    }
                }
                "flux" -> {
                    // flux first passes any row found by this call's invoice token to
                    // updateCosplayResult unchanged, then saves the current result as a cosplay
                    // row.
                    cosplayResultRepository.findCosplayResult(invoiceToken = invoice_token)
                        ?.let { resultEntity ->
                            cosplayResultRepository.updateCosplayResult(resultEntity)
                        }
                    resultUrlLiveData.value?.let { resultEntity ->
                        cosplayResultRepository.saveCosplayResult(resultEntity.toCosplayResultEntity())
                    }
                }
                "fluxVideo" -> {
                    // fluxVideo does the same with flux video rows: a row found by invoice token
                    // is saved again as found, then the current result is saved.
                    cosplayResultRepository.findFluxVideoResult(invoiceToken = invoice_token)
                        ?.let { videoResultEntity ->
                            cosplayResultRepository.saveFluxVideoResult(videoResultEntity)
                        }
                    resultUrlLiveData.value?.let { resultUiModel ->
                        cosplayResultRepository.saveFluxVideoResult(resultUiModel.toFluxVideoResultEntity())
                    }

                }
                else -> {
                    // The default branch keys the lookup by the response's correlation id,
                    // updating when a row exists and inserting otherwise.
                    if (cosplayResultRepository
                            .getCosplayResult(correlationId = responseLiveData.value?.data?.correlation_id) != null
                    ) {
                        resultUrlLiveData.value?.let { resultEntity ->
                            cosplayResultRepository
                                .updateCosplayResult(resultEntity.toCosplayResultEntity())
                        }

                    } else {
                        resultUrlLiveData.value?.let { resultEntity ->
                            cosplayResultRepository
                                .saveCosplayResult(resultEntity.toCosplayResultEntity())
                        }
                    }
                }
            }

            // Jobs without a model id still have their response images processed with the face
            // image from assetCopyHelper and end in ProcessConfSuccess; jobs with one go straight
            // to ProcessUploadFinish.
            if (jobIdFlow.value?.modelId == null) {
                processImageList(
                    responseLiveData.value?.data,
                    assetCopyHelper.getFaceImage()
                )
                processingState.value = UploadProcess.ProcessConfSuccess
            } else {
                processingState.value = UploadProcess.ProcessUploadFinish
            }
        }

        is NetworkResponse.Error -> {
            // Every error code sets Empty first and its final state one second later, so the final
            // state always arrives as a change from Empty.
            when (networkResponse.code) {
                403 -> {
                    errorLogger.reportSignUrlFinished("restrictedCountry")
                    processingState.value = UploadProcess.Empty
                    delay(1_000)
                    processingState.value = UploadProcess.RestrictedCountry
                }

                429 -> {
                    errorLogger.reportSignUrlFinished("dailyExceed")
                    processingState.value = UploadProcess.Empty
                    delay(1_000)
                    processingState.value = UploadProcess.DailyLimitExceeded
                }

                400 -> {
                    // Only a 400 whose message matches exactly counts as an auth error. Any other
                    // 400 ends in ProcessConfError, like unlisted codes.
                    if (networkResponse.message == "INVALID_AUTH_MESSAGE") {
                        processingState.value = UploadProcess.Empty
                        errorLogger.reportSignUrlFinished("authError")
                        delay(1_000)
                        processingState.value = UploadProcess.AuthError
                    } else {
                        processingState.value = UploadProcess.Empty
                        errorLogger.reportSignUrlFinished("error")
                        delay(1_000)
                        processingState.value = UploadProcess.ProcessConfError
                    }
                }

                else -> {
                    processingState.value = UploadProcess.Empty
                    errorLogger.reportSignUrlFinished("error")
                    delay(1_000)
                    processingState.value = UploadProcess.ProcessConfError
                }
            }
        }

        is NetworkResponse.Loading -> {}
    }
}
