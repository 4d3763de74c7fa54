/*
 * Polls generation state a set number of rounds. Each round reads the local generations and asks
 * the remote source for the state of each in-progress one. It persists each successful result,
 * then waits the refresh interval before the next round.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations

import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import events.EraserEvent
import kotlinx.coroutines.CoroutineScope

internal class GenerationsFetchFlow(
    private val useCase: WellaRiaGenerationsUseCase,
    private val request: WellaRiaGenerationsUseCaseRequest,
) {

    /**
     * Only logs, so a failed fetch is neither retried nor rethrown here and nothing is persisted
     * for that item.
     */
    private fun onRemoteResult(result: StateFetchResult) {
        when (result) {
            is StateFetchResult.Failed -> {
                EraserEvent.DebugEvent("Failed while fetching wellaria generations from remote ${result.error.message}")
            }

            is StateFetchResult.Success -> {
                EraserEvent.DebugEvent("Fetched Successfully! Will be persist into database. ${result.process.correlationId}")
            }
        }
    }

    private fun onLocalList(list: List<WellaRiaGeneration>) {
        EraserEvent.DebugEvent("Fetched current generations from local : ${list.size}")
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // With refreshCount 3 there are three reads and three waits, since the interval wait also
        // follows the last round; with 0 nothing runs.
        repeat(useCase.refreshCount) {
            val list = useCase.getLocalGenerations(request)
            onLocalList(list)

            // Only generations still in progress need their state checked remotely
            for (generation in useCase.filterInProgresses(list)) {
                EraserEvent.DebugEvent("Will fetch from remote data source to check generation state")
                // Items are checked one after another, so each remote call lengthens the round
                // before the interval wait.
                val result = useCase.fetchGenerationState(generation)
                onRemoteResult(result)
                if (result is StateFetchResult.Success) {
                    useCase.persist(result.process)
                }
            }

            useCase.awaitRefreshInterval()
        }
    }
}
