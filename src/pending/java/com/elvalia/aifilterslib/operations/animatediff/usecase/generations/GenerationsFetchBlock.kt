/*
 * Checks AnimateDiff generations against a remote state source, driven by a use case and a request
 * and invoked with a coroutine scope. For each generation, fetchRemote logs, gets a
 * StateFetchResult and branches on it. Failed only logs the error message and moves on to the next
 * generation, so one failure does not end the loop. Success logs the returned correlation ID.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generations

import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import kotlinx.coroutines.CoroutineScope
import logging.LogEvent

private class GenerationsFetchBlock(
    private val useCase: AnimateDiffGenerationsUseCase,
    private val request: AnimateDiffGenerationsRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each round reloads the local generations and refreshes their remote state
        repeat(TODO()) {
            val currentGenerations: List<Any> = TODO()
            useCase.logger.log(LogEvent.Message("Fetched current generations from local : ${currentGenerations.size}"))
            fetchRemote(TODO())
            TODO()
        }
    }

    /**
     * Consumes the iterator once; an empty iterator returns without logging anything.
     */
    private suspend fun fetchRemote(generations: Iterator<Any>) {
        for (generation in generations) {
            useCase.logger.log(LogEvent.Message("Will fetch from remote data source to check generation state"))
            when (val result: StateFetchResult = TODO()) {
                is StateFetchResult.Failed -> useCase.logger.log(LogEvent.Message("Failed while fetching AnimateDiff generations from remote ${result.error.message}"))
                is StateFetchResult.Success -> {
                    useCase.logger.log(LogEvent.Message("Fetched Successfully! Will be persist into database. ${result.data.correlationId}"))
                    TODO()
                }
            }
        }
    }
}
