/*
 * Sends one generation list, unchanged, into the producer channel after logging its size.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations

import events.EraserEvent
import kotlinx.coroutines.channels.ProducerScope

internal class GenerationsEmitFlow(
    private val useCase: WellaRiaGenerationsUseCase,
    private val producer: ProducerScope<List<WellaRiaGeneration>>
) {
    suspend operator fun invoke(
        list: List<WellaRiaGeneration>,
    ) {
        EraserEvent.DebugEvent("Emitting updated wellaria generation items ${list.size}")
        // send suspends until the channel can take the list, so a slow consumer also holds back
        // the local observation loop.
        producer.send(list)
    }
}
