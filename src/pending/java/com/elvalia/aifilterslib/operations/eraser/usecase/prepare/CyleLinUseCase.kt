/*
 * Prepares an eraser operation in one suspending call against a remote data source. It gets a
 * signed URL and checks its ids and upload URL, then starts the remote process in a child
 * coroutine and uploads the image. Next it fetches state by correlation id and wraps the returned
 * context and ids in a success result. Each remote result is sent to the listener as a debug
 * event, and any Exception is reported as an error event and rethrown. Because coroutineScope
 * waits for its children, prepare returns only after the launched startProcess has also finished.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.prepare

import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.statefetch.FetchStateResult
import com.elvalia.aifilterslib.operations.eraser.usecase.prepare.error.CyleLinError
import event.EraserEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import model.EraserContext
import model.SignedUrlInfo

class CyleLinUseCase(
    private val remoteDatasource: EraserRemoteDataSource,
    private val eventListener: (EraserEvent) -> Unit
) {


    /**
     * If startProcess fails inside the launched child, this scope is cancelled, so prepare fails
     * even after a successful upload.
     */
    suspend fun prepare(eraserRequest: EraserRequest): CyleLinResult = coroutineScope {
        try {

            val signedURLResult = getSignedURLOrError(eraserRequest)

            // All three fields are checked before startProcess is launched, so no remote work
            // begins when any one is missing.
            if (signedURLResult.data.correlationId == null) {
                throw CyleLinError.Error("Correlation id is null")
            }

            if (signedURLResult.data.uploadUrl == null) {
                throw CyleLinError.Error("Upload url is null")
            }

            if (signedURLResult.data.imageId == null) {
                throw CyleLinError.Error("image ID is null")
            }

            // Runs alongside the upload below, so the order of startProcess and uploadImage is not
            // fixed.
            launch {
                remoteDatasource.startProcess(eraserRequest, signedURLResult.data)
            }

            uploadImageOrError(eraserRequest, signedURLResult.data.uploadUrl)


            val fetchStateResult = fetchStateOrError(signedURLResult.data.correlationId)


            // A successful fetch whose process is null still ends in an error.
            val eraserContext: EraserContext = fetchStateResult.process ?: throw CyleLinError.Error("Prepare eraser context is null")


            CyleLinResult.Success(eraserContext, signedURLResult.data.imageId, signedURLResult.data.correlationId)

        } catch (err: CyleLinError) {
            // report the failure, then pass it on to the caller
            eventListener(EraserEvent.Error(err))
            throw err
        } catch (e: Exception) {
            // Other exceptions, such as those thrown by the data source, are reported in the same
            // way before being rethrown.
            eventListener(EraserEvent.Error(e))
            throw e
        }
    }

    private suspend fun fetchStateOrError(correlationId: String): FetchStateResult.Success<EraserContext> {
        val fetchStateResult = remoteDatasource.fetchState(correlationId)
        eventListener(EraserEvent.DebugEvent("Fetch state result: $fetchStateResult"))
        // Every non-success result, whatever its kind, is turned into a CyleLinError
        // carrying its text.
        if (fetchStateResult !is FetchStateResult.Success) {
            throw CyleLinError.Error("Fetch state result: $fetchStateResult")
        }
        return fetchStateResult
    }

    /**
     * Narrows the result to its success type, so callers can read data directly.
     */
    private suspend fun getSignedURLOrError(eraserRequest: EraserRequest): SignedURLResult.Success<SignedUrlInfo> {
        val signedURLResult = remoteDatasource.getSignedURL(eraserRequest)
        eventListener(EraserEvent.DebugEvent("signed url result: $signedURLResult"))
        if (signedURLResult !is SignedURLResult.Success) {
            throw CyleLinError.Error("signed url result: $signedURLResult")
        }
        return signedURLResult
    }

    /**
     * The upload result is only reported, never inspected, so prepare moves on to fetching state
     * whatever it returned.
     */
    private suspend fun uploadImageOrError(eraserRequest: EraserRequest, uploadUrl: String) {
        val uploadImageResult = remoteDatasource.uploadImage(eraserRequest, uploadUrl)
        eventListener(EraserEvent.DebugEvent("Upload image result: $uploadImageResult"))
    }


}
