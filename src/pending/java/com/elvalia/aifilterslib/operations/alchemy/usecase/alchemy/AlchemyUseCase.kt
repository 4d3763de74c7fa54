/*
 * Runs an alchemy operation as a suspend pipeline: a signed URL is requested first, then the image
 * upload is launched concurrently with the state fetch, and the first result URL is returned. Each
 * repository result is logged, and AlchemyError failures are logged and rethrown.
 */
package com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy

import com.elvalia.aifilterslib.core.repository.signedurl.SignedUrlRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedUrlResult
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.core.repository.upload.UploadRepository
import com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.error.AlchemyError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.LogEvent
import response.SignedUrlResponse

class AlchemyUseCase(
    private val signedUrlRepository: SignedUrlRepository,
    private val uploadRepository: UploadRepository,
    private val stateFetchRepository: StateFetchRepository,
    private val logger: (LogEvent) -> Unit,
) {
    //region <API>
    suspend fun applyAlchemy(request: AlchemyUseCaseRequest): AlchemyResult = coroutineScope {
        // coroutineScope returns only after the launched upload finishes, so Success is delivered
        // once both the upload and the state fetch are done; a failure inside the upload cancels
        // the whole scope.
        try {
            val signedURLResult = getSignedURLOrError(request)
            // Both fields are checked before the upload is launched, so a missing value fails
            // fast.
            if (signedURLResult.data.correlationID == null) {
                throw AlchemyError.Error("Correlation id is null")
            }
            if (signedURLResult.data.uploadURL == null) {
                throw AlchemyError.Error("Upload url is null")
            }
            // The upload runs alongside the state polling
            launch {
                uploadImageOrError(signedURLResult.data.uploadURL, request)
            }
            val stateResult = fetchStateOrError(request)
            // Only the first URL is used; a null list, an empty list or a blank first entry such
            // as "" all end in the error below.
            val resultUrl = stateResult.resultUrls?.firstOrNull()
            if (resultUrl.isNullOrBlank()) {
                throw AlchemyError.Error("Alchemy url is empty.")
            }
            AlchemyResult.Success(resultUrl)
        } catch (e: AlchemyError) {
            logger(LogEvent.Error(e))
            throw e
        }
    }

    private suspend fun getSignedURLOrError(request: AlchemyUseCaseRequest): SignedUrlResult.Success<SignedUrlResponse> {
        val result = signedUrlRepository.getSignedUrl(request)
        logger(LogEvent.Debug("signed url result: $result"))
        // Generics are erased, so only the Success class is checked at runtime, not its
        // SignedUrlResponse type argument.
        @Suppress("UNCHECKED_CAST")
        return result as? SignedUrlResult.Success<SignedUrlResponse>
            ?: throw AlchemyError.Error(result.toString())
    }

    private suspend fun uploadImageOrError(uploadURL: String, request: AlchemyUseCaseRequest) {
        val result = uploadRepository.uploadImage(
            operationType = request.operationType,
            uploadURL = uploadURL,
            file = request.file,
        )
        logger(LogEvent.Debug("Upload image result: $result"))
    }

    /**
     * Accepts Success with any payload; every other result becomes an AlchemyError whose message
     * is that result's string form.
     */
    private suspend fun fetchStateOrError(request: AlchemyUseCaseRequest): StateFetchResult.Success<*> {
        val result = stateFetchRepository.fetchState(request)
        logger(LogEvent.Debug("Fetch state result: $result"))
        return result as? StateFetchResult.Success
            ?: throw AlchemyError.Error(result.toString())
    }
    //endregion
}
