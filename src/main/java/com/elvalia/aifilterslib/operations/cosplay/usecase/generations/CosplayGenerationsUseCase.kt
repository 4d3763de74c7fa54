/*
 * Declares getGenerations, typed to return a Flow of lists of Any for a request.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generations

import kotlinx.coroutines.flow.Flow

class CosplayGenerationsUseCase {

    fun getGenerations(request: CosplayGenerationsUseCaseRequest): Flow<List<Any>> {
        TODO()
    }
}
