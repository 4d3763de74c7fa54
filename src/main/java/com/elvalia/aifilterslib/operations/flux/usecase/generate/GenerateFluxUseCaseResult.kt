/*
 * Outcome of a Flux generation call: Idle as one shared instance, Failed carrying a
 * GenerateFluxError, or Success carrying the correlation ID.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generate

import com.elvalia.aifilterslib.operations.flux.usecase.generate.error.GenerateFluxError

internal sealed class GenerateFluxUseCaseResult {
    object Idle : GenerateFluxUseCaseResult()

    data class Failed(val error: GenerateFluxError) : GenerateFluxUseCaseResult()

    data class Success(val correlationID: String) : GenerateFluxUseCaseResult()
}
