package com.elvalia.aifilterslib.operations.galberio.usecase.generations

import events.EraserEvent

internal class GalbeRioGenerationsRefreshBlock(

    /**
     * Core business logic implementer.
     */
    private val useCase: GalbeRioGenerationsUseCase

) {

    /**
     * Starts an auto refresh pass by reading the generations that are still processing
     * from local storage.
     */
    suspend operator fun invoke() {
        useCase.logger.log(EraserEvent.DebugEvent("Fetching generations: Auto Refreshing"))

        // The list read here is only counted for logging; this pass emits nothing itself and does
        // not return it.
        val processingGenerations = useCase.fetchProcessingGenerationsImmediate(useCase.fetchImmediatePredicate)
        useCase.logger.log(EraserEvent.DebugEvent("Fetched current generations from local : ${processingGenerations.size}"))
    }
}
