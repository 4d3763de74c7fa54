/*
 * Three outcomes of an AnimateDiff generate call: Idle, which carries nothing, Success with a
 * correlation ID, and Failed with a typed GenerateAnimateDiffError.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generate

import com.elvalia.aifilterslib.operations.animatediff.usecase.generate.error.GenerateAnimateDiffError

sealed class GenerateAnimateDiffResult {

    object Idle : GenerateAnimateDiffResult()

    data class Success(
        val correlationID: String
    ) : GenerateAnimateDiffResult()

    data class Failed(
        val error: GenerateAnimateDiffError
    ) : GenerateAnimateDiffResult()
}
