/*
 * Polls the remote source for the state of each locally stored Flux generation, for
 * maxRefreshCount rounds spaced by refreshIntervalMillis. Successful fetches go to
 * useCase.saveGenerations with a callback that stores through saveGenerationsIfNotExists, and
 * failures are only logged.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generations

import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import kotlinx.coroutines.delay

/**
 * Repeatedly reads the stored generations and checks the state of each one
 * against the remote data source, persisting successful results.
 */
internal class GenerationsCollector(
    private val useCase: FluxGenerationsUseCase,
    private val request: FluxGenerationsUseCaseRequest,
) {
    suspend fun collect() {
        // There is no early exit: with 3 it runs three rounds and delays after the last one too,
        // and with 0 it returns at once.
        repeat(useCase.maxRefreshCount) {
            // Fetch current generations from local data source
            val currentGenerations = useCase.operationDataStore.flux().getAllGenerations()

            useCase.debugEvent("Fetched current generations from local : ${currentGenerations.size}")

            // An empty snapshot makes no remote calls but still waits the interval.
            for (item in currentGenerations) {
                useCase.debugEvent("Will fetch from remote data source to check generation state")

                // The state name comes from each stored item, and the invoice token is sent as the
                // user token.
                when (val result = useCase.operationDataSourceRemote.flux().intent(
                    FluxIntent.Fetch(
                        appID = request.appID,
                        appPlatform = request.appPlatform,
                        stateName = item.getStateName(),
                        operationType = request.operationType,
                        userToken = request.invoiceToken
                    )
                )) {
                    is StateFetchResult.Failed -> {
                        // One failed item does not stop the loop over the rest.
                        useCase.debugEvent("Failed while fetching cosplay generations from remote ${result.error.message}")
                    }

                    is StateFetchResult.Success -> {
                        useCase.debugEvent("Fetched Successfully! Will be persist into database. ${result.process.correlationId}")

                        // Gets the whole snapshot for this round, not only this item.
                        useCase.saveGenerations(currentGenerations, result) {
                            useCase.operationDataStore.flux().saveGenerationsIfNotExists(it)
                        }
                    }
                }
            }

            // Wait before the next refresh round
            delay(useCase.refreshIntervalMillis)
        }
    }
}
