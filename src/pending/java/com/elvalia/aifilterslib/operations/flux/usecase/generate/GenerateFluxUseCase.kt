/*
 * Runs a Flux generation request as cold flows. It asks the signed-URL repository for upload URLs
 * and a correlation ID, uploads to each item URL in order, and finally uploads to the completion
 * URL. Each public flow emits Idle first, then either Success with the correlation ID or Failed
 * wrapping a GenerateFluxError; cancellation is rethrown instead. The private helpers turn
 * repository failure results into thrown GenerateFluxError subtypes and log analytics along the
 * way, so each flow maps every failure in one try block. checkUserToken stops after the signed-URL
 * step and logs no signed-URL analytics.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadRepository
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.flux.usecase.generate.error.GenerateFluxError
import fluxresponse.FluxGenerateResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import net.elvalia.analyticslib.eventbox.EventBox
import eventlog.EraserEvent

class GenerateFluxUseCase(
    private val signedURLRepository: SignedURLRepository,
    private val uploadRepository: UploadRepository,
) {

    /**
     * Only requests a signed URL, with analytics off, to confirm that the request yields a
     * correlation ID; nothing is uploaded.
     */
    fun checkUserToken(useCaseRequest: GenerateFluxUseCaseRequest): Flow<GenerateFluxUseCaseResult> {
        return flow {
            try {
                emit(GenerateFluxUseCaseResult.Idle)

                val signedURLResult = getSignedURLOrError(
                    useCaseRequest = useCaseRequest,
                    shouldLogAnalytics = false,
                )

                // A Success result without a correlation ID is still reported as Failed, through
                // the GenerateFluxError catch below.
                val correlationId = signedURLResult.data.correlationId
                    ?: throw GenerateFluxError.Error("Correlation ID can not be null")

                emit(GenerateFluxUseCaseResult.Success(correlationId))
            } catch (e: GenerateFluxError) {
                emit(GenerateFluxUseCaseResult.Failed(e))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emit(GenerateFluxUseCaseResult.Failed(GenerateFluxError.Error(e.message)))
            }
        }
    }

    fun generate(useCaseRequest: GenerateFluxUseCaseRequest): Flow<GenerateFluxUseCaseResult> {
        return flow {
            try {
                emit(GenerateFluxUseCaseResult.Idle)

                val signedURLResult = getSignedURLOrError(
                    useCaseRequest = useCaseRequest,
                    shouldLogAnalytics = true,
                )

                val signedURLData = signedURLResult.data
                val fluxGenerateUrls = signedURLData.urls

                // A null urls object and a null uploadUrls list both end up here, so generation
                // fails before any upload starts.
                val uploadUrls = fluxGenerateUrls?.uploadUrls
                    ?: throw GenerateFluxError.Error("Upload urls can not be null")

                val completedURL = fluxGenerateUrls.completedUrl
                    ?: throw GenerateFluxError.Error("Completed url can not be null")

                val correlationId = signedURLData.correlationId
                    ?: throw GenerateFluxError.Error("Correlation ID can not be null")

                val totalItems = uploadUrls.sumOf { it.urls?.size ?: 0 }
                var itemsUploaded = 0

                // Uploads run one after another, group by group and item by item. A group with
                // null urls is skipped, but its index still counts in the debug label. For groups
                // [2 urls, null, 1 url], the labels are 1:1, 1:2 and 3:1. The first failed upload
                // throws out of both loops, so later items and the completion upload never run.
                uploadUrls.forEachIndexed { groupIndex, group ->
                    val urls = group.urls ?: return@forEachIndexed
                    urls.forEachIndexed { itemIndex, uploadUrl ->
                        itemsUploaded++

                        EraserEvent.DebugEvent("Generation is continuing: Item ${groupIndex + 1}:${itemIndex + 1} is uploading...")

                        uploadImageOrError(uploadURL = uploadUrl)
                    }
                }

                EraserEvent.DebugEvent("Generation is continuing: Completing with final json file...")
                // The completion upload runs only after every item upload has succeeded, and the
                // success analytics event is logged only after it too.
                uploadImageOrError(uploadURL = completedURL)
                AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    useCaseRequest.operationType,
                )

                EraserEvent.DebugEvent("Generation is completed! Correlation ID : $correlationId")

                emit(GenerateFluxUseCaseResult.Success(correlationId))
            } catch (e: GenerateFluxError) {
                emit(GenerateFluxUseCaseResult.Failed(e))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emit(GenerateFluxUseCaseResult.Failed(GenerateFluxError.Error(e.message)))
            }
        }
    }

    private suspend fun getSignedURLOrError(
        useCaseRequest: GenerateFluxUseCaseRequest,
        shouldLogAnalytics: Boolean,
    ): SignedURLResult.Success<FluxGenerateResponse> {
        // If operationType is null, the NullPointerException reaches the caller's generic
        // Exception branch and is emitted as Failed with that exception's message.
        val operationType = useCaseRequest.operationType!!
        // Takes the first value of the user ID flow, so this suspends until EventBox provides one.
        val userId = EventBox.getUserIdFlow().first()
        val results = signedURLRepository.getSignedURL(
            operationType = operationType,
            userId = userId,
            itemCounts = useCaseRequest.imageGroups.map { it.size },
        )
        // Each SignedURLError maps to a matching GenerateFluxError and an analytics result type.
        // Logging depends on shouldLogAnalytics, and a success is returned unchanged.
        return when (results) {
            is SignedURLResult.Failed -> {
                when (val error = results.error) {
                    is SignedURLError.UnknownError -> {
                        if (shouldLogAnalytics) AiFilterCommonAnalyticEvents.logSignedUrlFinished(AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR, useCaseRequest.operationType)
                        throw GenerateFluxError.Error(error.message)
                    }

                    is SignedURLError.UploadCountryRestrictionError -> {
                        if (shouldLogAnalytics) AiFilterCommonAnalyticEvents.logSignedUrlFinished(AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION, useCaseRequest.operationType)
                        throw GenerateFluxError.CountryRestrictionError(error.message)
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        if (shouldLogAnalytics) AiFilterCommonAnalyticEvents.logSignedUrlFinished(AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE, useCaseRequest.operationType)
                        throw GenerateFluxError.ExcessiveUseError(error.message)
                    }

                    is SignedURLError.AuthError -> {
                        if (shouldLogAnalytics) AiFilterCommonAnalyticEvents.logSignedUrlFinished(AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR, useCaseRequest.operationType)
                        // Unlike the other branches, this one also carries the error's type into
                        // the thrown error.
                        throw GenerateFluxError.AuthError(error.message, error.type)
                    }
                }
            }

            is SignedURLResult.Success -> {
                if (shouldLogAnalytics) AiFilterCommonAnalyticEvents.logSignedUrlFinished(AiFilterCommonAnalyticEvents.EventResultType.SUCCESS, useCaseRequest.operationType)
                results
            }
        }
    }

    private suspend fun uploadImageOrError(
        uploadURL: String,
    ): UploadResult.Success {
        val results = uploadRepository.upload(uploadURL)
        // Upload failures are always logged, whatever the caller. The upload URL is passed in the
        // argument position where the other calls pass the operation type. The returned Success is
        // ignored by generate, which relies only on the absence of a throw.
        return when (results) {
            is UploadResult.Failed -> {
                when (val error = results.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR, uploadURL)
                        throw GenerateFluxError.Error(error.message)
                    }

                    is UploadError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE, uploadURL)
                        throw GenerateFluxError.ExcessiveUseError(error.message)
                    }
                }
            }

            is UploadResult.Success -> {
                results
            }
        }
    }
}
