package com.elvalia.aifilterslib.operations.galberio.usecase.generations

import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import events.EraserEvent
import fetch.FetchItem

internal class GalbeRioGenerationsFetchBlock(

    /**
     * Core business logic implementer.
     */
    private val useCase: GalbeRioGenerationsUseCase,

    /**
     * All params to where to fetch from server.
     */
    private val request: GalbeRioGenerationsUseCaseRequest

) {

    /**
     * Fetches the generation state of one item from the remote data source and logs the result.
     *
     * @param currentList current processing states to find items to fetch.
     * @param currentFetchItemIndex position of the item to fetch in [currentList].
     */
    suspend operator fun invoke(
        currentList: List<FetchItem>,
        currentFetchItemIndex: Int
    ) {
        // Throws IndexOutOfBoundsException when the index is outside currentList; callers must
        // pass a valid position.
        val fetchItem = currentList[currentFetchItemIndex]
        useCase.logger.log(EraserEvent.DebugEvent("Will fetch from remote data source to check generation state"))
        // Both outcomes are only logged here; a failure is not rethrown, so one failed item does
        // not stop the caller from moving on.
        when (val fetchResult = useCase.checkGenerationStateFromRemote(fetchItem, request)) {
            is StateFetchResult.Failed -> {
                useCase.logger.log(EraserEvent.DebugEvent("Failed while fetching cosplay generations from remote ${fetchResult.error.message}"))
            }
            is StateFetchResult.Success -> {
                // The correlation id in the log ties this fetch to the stored generation it
                // updates.
                useCase.logger.log(EraserEvent.DebugEvent("Fetched Successfully! Will be persist into database. ${fetchResult.data.correlationId}"))
            }
        }
    }
}
