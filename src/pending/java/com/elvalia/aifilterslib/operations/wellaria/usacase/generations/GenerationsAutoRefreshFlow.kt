/*
 * Streams generation lists into a producer channel. It starts a remote state refresh in a child
 * coroutine of the producer. It then sends on each locally observed list through a pass-through
 * transform.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations

import events.EraserEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class GenerationsAutoRefreshFlow(
    private val useCase: WellaRiaGenerationsUseCase,
    private val request: WellaRiaGenerationsUseCaseRequest
) {
    suspend operator fun invoke(
        producer: ProducerScope<List<WellaRiaGeneration>>
    ) {
        EraserEvent.DebugEvent("Fetching generations: Auto Refreshing")

        // Refreshes in-progress generations from remote while local updates are streamed
        producer.launch { GenerationsFetchFlow(useCase, request)(this) }

        // Collecting suspends this call for as long as the local observation runs, while the
        // launched refresh works alongside it.
        useCase.observeGenerations(request)
            .transform<List<WellaRiaGeneration>, List<WellaRiaGeneration>> { list -> GenerationsMapEmit(this)(list) }
            .collect { list -> GenerationsEmitFlow(useCase, producer)(list) }
    }
}
