/*
 * Models a successful super-resolution use-case outcome as a non-null result URL.
 */
package com.elvalia.aifilterslib.operations.superres.usacase

sealed class SuperResUseCaseResult {

    data class Success(
        val resultUrl: String,
    ) : SuperResUseCaseResult()
}
