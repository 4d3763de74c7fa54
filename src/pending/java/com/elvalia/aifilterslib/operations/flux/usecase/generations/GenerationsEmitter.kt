package com.elvalia.aifilterslib.operations.flux.usecase.generations

import generation.GenerationItem
import kotlinx.coroutines.channels.ProducerScope

/**
 * Emits the latest generations snapshot to the channel.
 */
internal class GenerationsEmitter(
    private val useCase: FluxGenerationsUseCase,
    private val producerScope: ProducerScope<List<GenerationItem>>,
) {
    /**
     * Sends [items] to the outbound channel.
     */
    suspend fun emit(items: List<GenerationItem>) {
        useCase.debugEvent("Emitting updated cosplay generation items ${items.size}")
        // send suspends while the channel cannot accept, so a slow collector holds back the
        // database listener.
        producerScope.send(items)
    }
}
