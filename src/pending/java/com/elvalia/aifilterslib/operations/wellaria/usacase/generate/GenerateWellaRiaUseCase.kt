/*
 * Turns an AI-mix request into a cold flow of results that does nothing until collected. Both
 * public methods emit Idle first and then read a signed-URL response. checkUserToken stops once it
 * has the correlation ID. generate also needs upload and completion URLs, uploads to every upload
 * URL in order, then to the completion URL, and only then emits Success. Any GenerateWellaRiaError is emitted as Failed
 * unchanged, and any other exception is wrapped with its message.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.wellaria.usacase.generate.error.GenerateWellaRiaError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogEvent
import logging.LogEvent.DebugEvent
import net.elvalia.analyticslib.eventbox.EventBox
import wellaria.response.GenerateWellaRiaSignedUrlResponse

/**
 * Runs the `WellaRia` generation steps for the apps.
 *
 * UseCase that handles AI-Mix Process.
 * It will emit [GenerateWellaRiaResult.Success] containing the correlation ID on success,
 * or [GenerateWellaRiaResult.Failed] containing [GenerateWellaRiaError] on error.
 */
class GenerateWellaRiaUseCase {

    /**
     * Nothing is uploaded here: the flow emits Idle, then Success with the correlation ID from the
     * signed-URL response, or Failed.
     */
    fun checkUserToken(useCaseRequest: GenerateWellaRiaUseCaseRequest): Flow<GenerateWellaRiaResult> = flow {
        try {
            emit(GenerateWellaRiaResult.Idle)

            // Get Signed URL
            val signedURLResult = getSignedURLOrError(useCaseRequest) as SignedURLResult.Success
            // Both casts throw if the result is not Success or the payload is another type, and
            // the Exception branch then emits Failed with the cast's message.
            val signedURLResponse = signedURLResult.data as GenerateWellaRiaSignedUrlResponse

            val correlationId = signedURLResponse.correlationId
                ?: throw GenerateWellaRiaError.Error("Correlation ID can not be null")

            emit(
                GenerateWellaRiaResult.Success(
                    correlationId = correlationId,
                )
            )
        } catch (error: GenerateWellaRiaError) {
            emit(GenerateWellaRiaResult.Failed(error))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Only the message of the foreign exception is kept, and it may be null.
            emit(GenerateWellaRiaResult.Failed(GenerateWellaRiaError.Error(error.message)))
        }
    }

    fun generate(useCaseRequest: GenerateWellaRiaUseCaseRequest): Flow<GenerateWellaRiaResult> = flow {
        try {
            emit(GenerateWellaRiaResult.Idle)

            // Get Signed URL
            val signedURLResult = getSignedURLOrError(useCaseRequest) as SignedURLResult.Success
            val signedURLResponse = signedURLResult.data as GenerateWellaRiaSignedUrlResponse

            // Upload URLs, completed URL and correlation ID are all checked before any upload, so
            // a missing one yields Failed with zero uploads done.
            val uploadUrls = signedURLResponse.content?.uploadUrls
                ?: throw GenerateWellaRiaError.Error("Upload urls can not be null")

            val completedUrl = signedURLResponse.content.completedUrl
                ?: throw GenerateWellaRiaError.Error("Completed url can not be null")

            val correlationId = signedURLResponse.correlationId
                ?: throw GenerateWellaRiaError.Error("Correlation ID can not be null")

            // uploadUrls is a list of lists, so [[a, b], [c]] flattens to 3 items.
            val totalItemCount = uploadUrls.flatten().size
            var uploadedItemCount = 0

            // Uploads run one at a time, outer list first; labels are 1-based, so b above logs
            // "Item 1:2". A null uploadUrl throws at !!, stops the remaining uploads and emits
            // Failed, while earlier uploads stay done.
            uploadUrls.forEachIndexed { outerIndex, outerUrl ->
                outerUrl.forEachIndexed { innerIndex, innerUrl ->
                    uploadedItemCount++
                    log(DebugEvent("Generation is continuing: Item ${outerIndex + 1}:${innerIndex + 1} is uploading..."))
                    uploadImageOrError(innerUrl.uploadUrl!!)
                }
            }


            // Reached only after every upload returned without throwing.
            log(DebugEvent("Generation is continuing: Completing with final json file..."))
            // Complete
            uploadImageOrError(completedUrl)
            AiFilterCommonAnalyticEvents.logPhotoUploadFinished(AiFilterCommonAnalyticEvents.EventResultType.SUCCESS, null)

            log(DebugEvent("Generation is completed! Correlation ID : $correlationId"))
            emit(GenerateWellaRiaResult.Success(correlationId = correlationId))
        } catch (error: GenerateWellaRiaError) {
            emit(GenerateWellaRiaResult.Failed(error))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            emit(GenerateWellaRiaResult.Failed(GenerateWellaRiaError.Error(error.message)))
        }
    }


    /**
     * Uploads the image to [uploadURL] and returns the successful upload result.
     * In case of any failure, [GenerateWellaRiaError] is thrown
     */
    internal suspend fun uploadImageOrError(uploadURL: String): UploadResult.Success {
        // The upload call yields either Failed or Success; each failure path logs before throwing.
        val uploadState: UploadResult = TODO()

        when (uploadState) {
            is UploadResult.Failed -> {
                // Each upload error logs an analytics event with a null message before being
                // rethrown as a GenerateWellaRiaError.
                when (val uploadError = uploadState.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logUploadFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.Error(
                            uploadError.message
                        )
                    }

                    is UploadError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logUploadFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.ExcessiveUseError(
                            uploadError.message
                        )
                    }
                }
            }

            is UploadResult.Success -> {
                // A successful upload logs no analytics event here, unlike a successful signed URL
                // request.
                return uploadState
            }
        }
    }

    /**
     * Requests a signed URL for the generation.
     * In case of any failure, [GenerateWellaRiaError] is thrown
     */
    internal suspend fun getSignedURLOrError(request: GenerateWellaRiaUseCaseRequest): SignedURLResult.Success {
        // Suspends until the EventBox id flow emits its first value.
        val eventBoxId = EventBox.getUserIdFlow().first()
        val signedUrlState: SignedURLResult = TODO()
        when (signedUrlState) {
            is SignedURLResult.Failed -> {
                when (val signedUrlError = signedUrlState.error) {
                    is SignedURLError.UnknownError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.Error(
                            signedUrlError.message
                        )
                    }
                    is SignedURLError.UploadCountryRestrictionError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.CountryRestrictionError(
                            signedUrlError.message
                        )
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.ExcessiveUseError(
                            signedUrlError.message
                        )
                    }

                    is SignedURLError.AuthError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.AuthError(
                            signedUrlError.message,
                            signedUrlError.type
                        )
                    }
                }
            }
            is SignedURLResult.Success -> {
                // Success is logged before returning, so every path through this method records
                // exactly one signed URL event.
                AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                    eventResultType = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    errorMessage = null
                )
                return signedUrlState
            }
        }
    }

    private suspend fun log(event: LogEvent) {
        TODO()
    }
}
