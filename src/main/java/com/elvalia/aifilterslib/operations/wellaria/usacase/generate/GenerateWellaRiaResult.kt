/*
 * Represents the three states a generation flow can report: not yet started, finished with a
 * correlation ID, or failed with an error.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generate

import com.elvalia.aifilterslib.operations.wellaria.usacase.generate.error.GenerateWellaRiaError

sealed class GenerateWellaRiaResult {
    object Idle: GenerateWellaRiaResult()
    /**
     * correlationID matches the primary key of the wellaria_generation table.
     */
    data class Success(val correlationID:String): GenerateWellaRiaResult()
    data class Failed(val error: GenerateWellaRiaError) :GenerateWellaRiaResult()
}
