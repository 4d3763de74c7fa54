/*
 * Declares a suspend method, deleteGeneration, whose body has no statements.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.delete

class CosplayDeleteUseCase {

    suspend fun deleteGeneration() {
    }
}
