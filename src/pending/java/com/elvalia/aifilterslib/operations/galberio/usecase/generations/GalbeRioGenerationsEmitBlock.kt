package com.elvalia.aifilterslib.operations.galberio.usecase.generations

import events.EraserEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Wraps the producer channel so every emission is logged with its size before being sent
 * downstream.
 */
internal class GalbeRioGenerationsEmitBlock(

    /**
     * Core business logic implementer.
     */
    private val useCase: GalbeRioGenerationsUseCase,

    /**
     * The current channel where this flow emits and collector performs blocks.
     */
    private val channel: ProducerScope<List<GalbeRioGenerationEntityWrapper>>

) {

    /**
     * Emits latest processes entity list to downstream.
     *
     * @param cosplayGenerationEntities updated processes entities.
     */
    suspend operator fun invoke(cosplayGenerationEntities: List<GalbeRioGenerationEntityWrapper>) {
        // Logs before sending, because send suspends until the collector can take the list and may
        // not return promptly.
        useCase.logger.log(EraserEvent.DebugEvent("Emitting updated cosplay generation items ${cosplayGenerationEntities.size}"))

        //Emit data to downstream
        channel.send(cosplayGenerationEntities)
    }
}
