/*
 * Runs the signed-URL request as a cold flow that emits Initial, then either Success with the
 * correlation ID or Failed, and sends no analytics.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GenerateCosplayUseCase.checkUserToken(useCaseRequest: GenerateCosplayRequest): Flow<GenerateCosplayResult> {
    return flow {
        try {
            emit(GenerateCosplayResult.Initial)
            // setupStep = false stops getSignedURLOrError from sending analytics, and its failures
            // arrive here as thrown GenerateCosplayError.
            val success = getSignedURLOrError(useCaseRequest, setupStep = false)
            if (success.data.correlationId != null) {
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
