/*
 * Runs an animation-generation request as a Flow that first emits Idle and then one final Success
 * or Failed result. It fetches signed URL data, uploads the request's file to each upload URL in
 * turn, and succeeds with the correlation ID. Each helper logs an analytics result for its step.
 * On failure, the helper also throws a GenerateAnimateDiffError subtype, so the try block in
 * generate is the single place where errors become a Failed result. Coroutine cancellation is
 * rethrown, not reported as a result.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents.EventResultType
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.animatediff.usecase.generate.error.GenerateAnimateDiffError
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import events.EraserEvent.DebugEvent

class GenerateAnimateDiffUseCase(
) {

    /**
     * Each collection emits exactly two values, Idle and then one Success or Failed, with nothing
     * emitted between uploads.
     */
    fun generate(useCaseRequest: GenerateAnimateDiffUseCaseRequest): Flow<GenerateAnimateDiffResult> {
        return flow {
            emit(GenerateAnimateDiffResult.Idle)

            // Handlers are checked in order. A GenerateAnimateDiffError passes through unchanged.
            // A CancellationException is rethrown so cancellation still propagates. Any other
            // exception is wrapped in GenerateAnimateDiffError.Error with its message.
            val result: GenerateAnimateDiffResult = try {

                val signedUrlResult = getSignedURLOrError(useCaseRequest)
                val signedUrlData = signedUrlResult.data
                // Upload URLs, completed URL and correlation ID must all be non-null, and the
                // first missing one fails the run before any upload starts.
                val uploadUrls = signedUrlData.uploadUrls ?: throw GenerateAnimateDiffError.Error("Upload urls can not be null")
                signedUrlData.completedUrl ?: throw GenerateAnimateDiffError.Error("Completed url can not be null")
                val correlationId = signedUrlData.correlationId ?: throw GenerateAnimateDiffError.Error("Correlation ID can not be null")

                // Uploads run one after another, and the same file goes to every URL. The first
                // failing upload throws and skips the remaining ones. An empty list uploads
                // nothing and still succeeds. A null entry or null uploadUrl raises
                // NullPointerException, which the generic handler turns into Failed.
                uploadUrls.forEachIndexed { index, url ->
                    DebugEvent("Generation is continuing: Item ${index + 1} is uploading...")
                    uploadImageOrError(useCaseRequest.operationType, url?.uploadUrl!!, useCaseRequest.file)
                }

                DebugEvent("Generation is continuing: Completing with final json file...")

                // The success upload event is logged once after all uploads rather than per item.
                // Failed uploads log their own event inside uploadImageOrError.
                AiFilterCommonAnalyticEvents.logPhotoUploadFinished(EventResultType.SUCCESS, useCaseRequest.operationType)

                DebugEvent("Generation is completed! Correlation ID : $correlationId")

                GenerateAnimateDiffResult.Success(correlationId)
            } catch (e: GenerateAnimateDiffError) {
                GenerateAnimateDiffResult.Failed(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                GenerateAnimateDiffResult.Failed(GenerateAnimateDiffError.Error(e.message))
            }
            emit(result)
        }
    }

    /**
     * Logs the signed-URL event with a result type matching the outcome, then either returns the
     * success or throws the matching error subtype. For example, ExcessiveUseException logs
     * EXCESSIVE_USE and throws ExcessiveUseError. AuthError also forwards the error's type.
     */
    internal suspend fun getSignedURLOrError(request: GenerateAnimateDiffUseCaseRequest): SignedURLResult.Success {
        return when (val signedURLResult: SignedURLResult = TODO()) {
            is SignedURLResult.Success -> {
                AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    null
                )
                signedURLResult
            }

            is SignedURLResult.Failed -> {
                when (signedURLResult.error) {
                    is SignedURLError.UnknownError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            null
                        )
                        throw GenerateAnimateDiffError.Error(signedURLResult.error.message)
                    }

                    is SignedURLError.UploadCountryRestrictionError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                            null
                        )
                        throw GenerateAnimateDiffError.CountryRestrictionError(signedURLResult.error.message)
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            null
                        )
                        throw GenerateAnimateDiffError.ExcessiveUseError(signedURLResult.error.message)
                    }

                    is SignedURLError.AuthError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                            null
                        )
                        throw GenerateAnimateDiffError.AuthError(
                            signedURLResult.error.message,
                            signedURLResult.error.type
                        )
                    }
                }
            }
        }
    }

    /**
     * A success is returned without logging. A failure logs the upload event as UNKNOWN_ERROR or
     * EXCESSIVE_USE for the given operation type, then throws the matching error.
     */
    private suspend fun uploadImageOrError(operationType: String, uploadURL: String, file: File): UploadResult.Success {
        return when (val result = TODO() as UploadResult) {
            is UploadResult.Success -> result
            is UploadResult.Failed -> {
                when (val error = result.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(EventResultType.UNKNOWN_ERROR, operationType)
                        throw GenerateAnimateDiffError.Error(error.message)
                    }
                    is UploadError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(EventResultType.EXCESSIVE_USE, operationType)
                        throw GenerateAnimateDiffError.ExcessiveUseError(error.message)
                    }
                }
            }
        }
    }

}
