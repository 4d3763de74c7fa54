package com.elvalia.aifilterslib.operations.superres.usacase

/**
 * Sealed, so a when over results needs no else branch.
 */
sealed class SuperResUseCaseResult {

    data class Success(
        val resultUrl: String,
    ) : SuperResUseCaseResult()
}
