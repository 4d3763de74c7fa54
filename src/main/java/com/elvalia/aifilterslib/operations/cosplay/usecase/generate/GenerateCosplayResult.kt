/*
 * Models a cosplay generation outcome as a closed set, so a when expression over it covers
 * Initial, Success with a correlation ID and Failed with a typed error.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError

sealed class GenerateCosplayResult {

    object Initial : GenerateCosplayResult()

    data class Success(
        val correlationID: String
    ) : GenerateCosplayResult()

    data class Failed(
        val error: GenerateCosplayError
    ) : GenerateCosplayResult()
}
