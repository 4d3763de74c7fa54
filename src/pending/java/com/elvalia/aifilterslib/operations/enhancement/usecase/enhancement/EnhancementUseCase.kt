package com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement

import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement.error.EnhancementError
import kotlinx.coroutines.coroutineScope

class EnhancementUseCase {

    /**
     * The result is logged whatever its type, then returned unchanged so the caller decides how to
     * handle it.
     */
    private suspend fun getSignedURLOrError(): SignedURLResult {
        val eraserSignedUrl = getSignedUrl()
        logEvent(EraserEvent.DebugEvent("signed url result: $eraserSignedUrl"))
        return eraserSignedUrl
    }

    private suspend fun uploadImageOrError(): UploadResult {
        val imageUploadResult = uploadImage()
        logEvent(EraserEvent.DebugEvent("Upload image result: $imageUploadResult"))
        return imageUploadResult
    }

    private suspend fun fetchStateOrError(): StateFetchResult {
        val stateFetchResult = fetchState()
        logEvent(EraserEvent.DebugEvent("Fetch state result: $stateFetchResult"))
        return stateFetchResult
    }

    /**
     * Try to apply the enhancement through several operations in sequence:
     *
     * 1- [getSignedURLOrError]
     * 2- [uploadImageOrError]
     * 3- [fetchStateOrError]
     *
     * Each of these operations returns a [SignedURLResult], [UploadResult] or [StateFetchResult]
     * accordingly so we will process results accordingly and continue until
     * [EnhancementResult.Success]
     *
     * @return [EnhancementResult.Success] if all the operations are successful, otherwise null
     */
    suspend fun applyEnhancement(): EnhancementResult? = coroutineScope {
        try {
            val eraserSignedUrl = getSignedURLOrError() as? SignedURLResult.Success
                ?: throw EnhancementError.Error("Signed url request failed")
            val eraserSignedUrlData = eraserSignedUrl.data
            val correlationId = eraserSignedUrlData.correlationId
            // Correlation id and upload url must both be non-null; either missing ends the attempt
            // through the catch below, returning null.
            correlationId ?: throw EnhancementError.Error("Correlation id is null")
            eraserSignedUrlData.uploadUrl ?: throw EnhancementError.Error("Upload url is null")

            // The state is fetched only after the image has uploaded; a failed upload ends the
            // attempt.
            uploadImageOrError() as? UploadResult.Success
                ?: throw EnhancementError.Error("Image upload failed")

            val stateFetchResult = fetchStateOrError() as? StateFetchResult.Success
                ?: throw EnhancementError.Error("State fetch failed")

            // Only the first signed url is used. A null or empty list gives null here.
            val enhancementResultUrl = stateFetchResult.signedUrls?.firstOrNull()

            // A blank url is treated the same as a missing one.
            enhancementResultUrl?.let { url ->
                if (url.isNotBlank()) EnhancementResult.Success(url) else throw EnhancementError.Error(
                    "Enhancement url is empty."
                )
            } ?: throw EnhancementError.Error("Enhancement url is empty.")
        } catch (error: EnhancementError) {
            // Only EnhancementError is caught here; after logging, the caller receives null.
            logEvent(EraserEvent.Error(error))
            null
        }
    }
}
