package com.elvalia.aifilterslib.operations.wellaria.usacase.delete

/**
 * Deletes a stored WellaRia generation.
 */
class WellaRiaDeleteUseCase {

    /**
     * Currently returns immediately without touching storage.
     */
    suspend fun deleteGeneration(): Unit {

    }
}
