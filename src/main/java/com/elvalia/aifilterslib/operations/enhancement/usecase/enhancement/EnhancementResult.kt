package com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement

sealed class EnhancementResult {
    /**
     * Holds the state fetch's first signed URL, never blank; failures return null instead.
     */
    data class Success(val resultUrl: String) : EnhancementResult()
}
