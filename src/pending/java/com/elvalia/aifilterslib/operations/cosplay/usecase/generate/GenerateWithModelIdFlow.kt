/*
 * Starts a generation for a request without user images. It emits Initial, asks for a signed URL
 * with analytics enabled, and then emits Success with the correlation ID or Failed. Unlike the
 * user-image flow, it uploads nothing.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.EraserEvent

internal fun GenerateCosplayUseCase.generateWithModelId(
    useCaseRequest: GenerateCosplayRequest.Idle
): Flow<GenerateCosplayResult> {
    return flow {
        try {
            emit(GenerateCosplayResult.Initial)
            // setupStep = true makes getSignedURLOrError send one signed-URL analytics event for
            // the outcome.
            val success = getSignedURLOrError(useCaseRequest, setupStep = true)
            if (success.data.correlationId != null) {
                EraserEvent.DebugEvent(message = "Generation is completed! Correlation ID : ${success.data.correlationId}")
                emit(GenerateCosplayResult.Success(success.data.correlationId))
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
