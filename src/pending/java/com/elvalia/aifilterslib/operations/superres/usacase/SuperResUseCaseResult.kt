package com.elvalia.aifilterslib.operations.superres.usacase

sealed class SuperResUseCaseResult {

    /**
     * Only a success case exists, so this result carries no failure value.
     */
    class Success(val resultUrl: String) : SuperResUseCaseResult()
}
