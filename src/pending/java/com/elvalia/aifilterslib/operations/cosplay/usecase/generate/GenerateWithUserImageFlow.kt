/*
 * Runs a full generation for user images. It emits Initial, gets the signed-URL response with
 * analytics enabled, uploads each image to its upload URL in order, then uploads the JSON file to
 * completedUrl and emits Success with the correlation ID. A missing correlation ID, upload URL
 * list or completed URL is thrown as GenerateCosplayError. Any failure, including one thrown by
 * uploadImageOrError, ends the flow with one Failed.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.EraserEvent

internal fun GenerateCosplayUseCase.generateWithUserImage(
    useCaseRequest: GenerateCosplayRequest.WithUserImage
): Flow<GenerateCosplayResult> {
    return flow {
        try {
            emit(GenerateCosplayResult.Initial)
            val success = getSignedURLOrError(
                useCaseRequest = useCaseRequest,
                setupStep = true
            )
            if (success.data.correlationId != null) {
                if (success.data.uploadUrls != null) {
                    if (success.data.completedUrl != null) {
                        // Upload URLs and imageFiles are paired by index. With three URLs,
                        // imageFiles[0], [1] and [2] are uploaded in turn, followed by the JSON
                        // file, for four uploads in all; the first failure throws and skips the
                        // rest.
                        success.data.uploadUrls.forEachIndexed { index, url ->
                            EraserEvent.DebugEvent(message = "Generation is continuing: Item ${index + 1} is uploading...")
                            uploadImageOrError(
                                operationType = useCaseRequest.operationType,
                                uploadURL = url?.signedURL!!,
                                file = useCaseRequest.imageFiles[index]
                            )
                        }
                        // final json upload
                        EraserEvent.DebugEvent(message = "Generation is continuing: Completing with final json file...")
                        uploadImageOrError(
                            operationType = useCaseRequest.operationType,
                            uploadURL = success.data.completedUrl,
                            file = useCaseRequest.jsonFile
                        )
                        // The upload success event is sent once, only after every image and the
                        // JSON file have uploaded.
                        AiFilterCommonAnalyticEvents.sendUploadEvent(
                            AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                            useCaseRequest.operationType
                        )
                        EraserEvent.DebugEvent(message = "Generation is completed! Correlation ID : ${success.data.correlationId}")
                        emit(GenerateCosplayResult.Success(success.data.correlationId))
                    } else {
                        throw GenerateCosplayError.Error("Completed url can not be null")
                    }
                } else {
                    throw GenerateCosplayError.Error("Upload urls can not be null")
                }
            } else {
                throw GenerateCosplayError.Error("Correlation ID can not be null")
            }
        } catch (error: GenerateCosplayError) {
            emit(GenerateCosplayResult.Failed(error))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            emit(GenerateCosplayResult.Failed(GenerateCosplayError.Error(error.message)))
        }
    }
}
