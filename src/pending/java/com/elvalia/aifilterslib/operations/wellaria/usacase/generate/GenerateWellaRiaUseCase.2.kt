/*
 * Turns an AI-mix request into a cold flow of results that does nothing until collected. Both
 * public methods emit Idle first and then read a signed-URL response. checkUserToken stops once it
 * has the correlation ID. generate also needs upload and completion URLs, uploads to every upload
 * URL in order, and only then emits Success. Any GenerateWellaRiaError is emitted as Failed
 * unchanged, and any other exception is wrapped with its message.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.operations.wellaria.usacase.generate.error.GenerateWellaRiaError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogEvent
import logging.LogEvent.DebugEvent
import wellaria.response.GenerateWellaRiaSignedUrlResponse

/**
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
            AiFilterCommonAnalyticEvents.logPhotoUploadFinished(AiFilterCommonAnalyticEvents.EventResultType.SUCCESS, null)

            log(DebugEvent("Generation is completed! Correlation ID : $correlationId"))
            emit(GenerateWellaRiaResult.Success(correlationId = correlationId))
        } catch (error: GenerateWellaRiaError) {
            emit(GenerateWellaRiaResult.Failed(error))
        } catch (error: Exception) {
            emit(GenerateWellaRiaResult.Failed(GenerateWellaRiaError.Error(error.message)))
        }
    }

    /**
     * Callers cast the result to Success, so any other result ends the flow in Failed.
     */
    private suspend fun getSignedURLOrError(useCaseRequest: GenerateWellaRiaUseCaseRequest): SignedURLResult {
        TODO()
    }

    private suspend fun uploadImageOrError(
        uploadUrl: String,
    ) {
        TODO()
    }

    private suspend fun log(event: LogEvent) {
        TODO()
    }
}
