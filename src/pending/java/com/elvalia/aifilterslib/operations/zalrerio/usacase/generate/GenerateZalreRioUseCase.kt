/*
 * Runs one generation as a cold Flow of GenerateZalreRioResult values. The flow emits Idle first,
 * then either a Success carrying the correlation ID or a Failed carrying a GenerateZalreRioError.
 * getSignedURLOrError reads the first EventBox event as a signed URL result and turns each failure
 * kind into a logged, typed error. generate then uploads every upload URL in nested order before
 * the completed URL, and each upload goes through uploadImageOrError, which throws on failure.
 * checkUserToken runs only the signed URL step, without analytics, to get a correlation ID.
 */
package com.elvalia.aifilterslib.operations.zalrerio.usacase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents.logPhotoUploadFinished
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents.logSignedUrlFinished
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.error.GenerateZalreRioError
import ed.MixVideoResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import net.elvalia.analyticslib.eventbox.EventBox
import wc.EraserEvent.DebugEvent

class GenerateZalreRioUseCase {

    /**
     * Returns the Success result as it is. A Failed result is logged and rethrown as a
     * GenerateZalreRioError: UploadError.Error becomes Error (UNKNOWN_ERROR) and
     * ExcessiveUseException becomes ExcessiveUseError (EXCESSIVE_USE). Unlike getSignedURLOrError,
     * this logging has no flag, so it also happens when the caller disables logging.
     */
    private suspend fun uploadImageOrError(
        uploadURL: String
    ) = when (val uploadResult = upload(
        operationType = TODO(),
        uploadURL = uploadURL,
        file = TODO()
    )) {
        is UploadResult.Success -> uploadResult
        is UploadResult.Failed -> {
            when (val error = uploadResult.error) {
                is UploadError.Error -> {
                    // The failing URL goes into the event, so each failed upload can be traced to
                    // its own URL.
                    logPhotoUploadFinished(
                        eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                        imageInfoHttpUrl = uploadURL
                    )

                    throw GenerateZalreRioError.Error(error.message)
                }

                is UploadError.ExcessiveUseException -> {
                    logPhotoUploadFinished(
                        eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                        imageInfoHttpUrl = uploadURL
                    )
                    throw GenerateZalreRioError.ExcessiveUseError(error.message)
                }
            }
        }
    }

    /**
     * Takes the first event from EventBox and casts it to a signed URL result. A different event
     * type makes the cast throw a ClassCastException, not a GenerateZalreRioError.
     */
    suspend fun getSignedURLOrError(
        request: GenerateZalreRioUseCaseRequest,
        isLoggingEnabled: Boolean
    ) =
        when (val response = EventBox.events()
            .first() as SignedURLResult<MixVideoResponse>)
        {
            is SignedURLResult.Failed -> {
                // Each failure kind is logged with its own result type and then rethrown as the
                // matching GenerateZalreRioError subtype. The when has no else branch, so a new
                // SignedURLError subtype must be handled here.
                when (val error = response.error) {
                    is SignedURLError.UnknownError -> {
                        if (isLoggingEnabled) {
                            logSignedUrlFinished(
                                eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                                trackingInfo = request.trackingInfo
                            )
                        }

                        throw GenerateZalreRioError.Error(error.message)
                    }

                    is SignedURLError.UploadCountryRestrictionError -> {
                        if (isLoggingEnabled) {
                            logSignedUrlFinished(
                                eventResultType = AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                                trackingInfo = request.trackingInfo
                            )
                        }
                        // A country restriction is logged under RESTRICTION and keeps only the
                        // message.
                        throw GenerateZalreRioError.CountryRestrictionError(error.message)
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        if (isLoggingEnabled) {
                            logSignedUrlFinished(
                                eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                                trackingInfo = request.trackingInfo
                            )
                        }
                        throw GenerateZalreRioError.ExcessiveUseError(error.message)
                    }

                    is SignedURLError.AuthError -> {
                        if (isLoggingEnabled) {
                            logSignedUrlFinished(
                                eventResultType = AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                                trackingInfo = request.trackingInfo
                            )
                        }
                        // Only the auth failure passes error.type along with the message, so
                        // collectors can tell auth kinds apart.
                        throw GenerateZalreRioError.AuthError(
                            error.message,
                            error.type
                        )
                    }
                }
            }

            is SignedURLResult.Success -> {
                if (isLoggingEnabled) {
                    logSignedUrlFinished(
                        eventResultType = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                        trackingInfo = request.trackingInfo
                    )
                }

                // Every Failed branch throws, so the value of the when is the Success result.
                // Callers can read data without checking the result type again.
                response
            }
        }

    /**
     * The flow is cold, so nothing runs until it is collected. Each collection reads a new first
     * event from EventBox.
     */
    fun checkUserToken(
        useCaseRequest: GenerateZalreRioUseCaseRequest
    ): Flow<GenerateZalreRioResult> = flow {
        try {
            emit(GenerateZalreRioResult.GenerateZalreRioIdle)
            // Logging is off here, so a token check sends no signed-URL analytics for success or
            // failure.
            val signedURLResponse = getSignedURLOrError(useCaseRequest, false)
            // A missing correlation ID becomes a Failed result with this message, not a null
            // Success.
            val correlationId = signedURLResponse.data.correlationId
                ?: throw GenerateZalreRioError.Error("Correlation ID can not be null")
            emit(GenerateZalreRioResult.GenerateZalreRioSuccess(correlationId = correlationId))
        } catch (imageOperationError: GenerateZalreRioError) {
            // Typed errors from the signed URL step reach the collector unchanged.
            emit(GenerateZalreRioResult.GenerateZalreRioFailed(imageOperationError = imageOperationError))
        } catch (exception: CancellationException) {
            // CancellationException is an Exception, so it must be caught before the generic
            // handler. Otherwise a cancelled collection would emit Failed instead of stopping.
            throw exception
        } catch (exception: Exception) {
            // Any other exception becomes a generic Error that keeps only its message, which may
            // be null.
            emit(
                GenerateZalreRioResult.GenerateZalreRioFailed(
                    imageOperationError = GenerateZalreRioError.Error(
                        exception.message
                    )
                )
            )
        }
    }

    fun generate(
        useCaseRequest: GenerateZalreRioUseCaseRequest
    ): Flow<GenerateZalreRioResult> = flow {
        try {
            emit(GenerateZalreRioResult.GenerateZalreRioIdle)

            // Logging is on, so success and each failure of the signed URL step are reported.
            val signedURLResponse = getSignedURLOrError(useCaseRequest, true)

            // The three fields are checked in this order, so the first missing one decides the
            // error message. A null urls object fails at the upload URLs check.
            val uploadURLS = signedURLResponse.data.urls?.uploadUrls
                ?: throw GenerateZalreRioError.Error("Upload urls can not be null")
            val completedURL = signedURLResponse.data.urls?.completedUrl
                ?: throw GenerateZalreRioError.Error("Completed url can not be null")
            val correlationId = signedURLResponse.data.correlationId
                ?: throw GenerateZalreRioError.Error("Correlation ID can not be null")

            val uploadUrlsSize = uploadURLS.flatten().size

            //Uploading images one by one in succession
            var globalIndex = 0
            // Uploads run one at a time, outer list first and then its items. The debug text uses
            // 1-based positions, so the second item of the first list shows as 1:2.
            uploadURLS.forEachIndexed { i, outerList ->
                outerList.forEachIndexed { j, item ->
                    globalIndex++

                    DebugEvent("Generation is continuing: Item ${i + 1}:${j + 1} is uploading...")

                    // A null url throws a NullPointerException. The generic Exception handler
                    // turns it into a GenerateZalreRioError.Error carrying that exception's
                    // message.
                    val uploadURL = item.url!!
                    // A failed upload throws, which stops the loop. The remaining items and the
                    // completed URL are then never uploaded.
                    val uploadResult = uploadImageOrError(uploadURL)
                }
            }

            DebugEvent("Generation is continuing: Completing with final json file...")
            // The completed URL is uploaded only after every item upload has succeeded.
            uploadImageOrError(completedURL)
            // One SUCCESS event with no URL covers the whole batch, while failures are logged per
            // URL inside uploadImageOrError.
            logPhotoUploadFinished(
                eventResultType = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                imageInfoHttpUrl = null
            )

            DebugEvent("Generation is completed! Correlation ID : $correlationId")

            // Success is emitted only after the completed URL upload returns.
            emit(
                GenerateZalreRioResult.GenerateZalreRioSuccess(correlationId = correlationId)
            )
        } catch (imageOperationError: GenerateZalreRioError) {
            // A typed error from either the signed URL step or any upload ends the flow as Failed,
            // after Idle.
            emit(GenerateZalreRioResult.GenerateZalreRioFailed(imageOperationError = imageOperationError))
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the collector stops the uploads rather than turning into
            // a Failed result.
            throw exception
        } catch (exception: Exception) {
            // Unexpected exceptions, including the NullPointerException from a null item url, are
            // wrapped here with their message.
            emit(
                GenerateZalreRioResult.GenerateZalreRioFailed(
                    imageOperationError = GenerateZalreRioError.Error(
                        exception.message
                    )
                )
            )
        }
    }
}
