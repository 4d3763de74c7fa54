/*
 * Callable block bound to a use case and a ProducerScope of item lists; invoking it with a list
 * logs the list size through the use case logger.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generations

import kotlinx.coroutines.channels.ProducerScope
import logging.LogEvent

private class GenerationsEmitBlock(
    private val useCase: AnimateDiffGenerationsUseCase,
    private val collector: ProducerScope<List<Any>>
) {
    suspend operator fun invoke(list: List<Any>) {
        useCase.logger.log(LogEvent.Message("Emitting updated AnimateDiff generation items ${list.size}"))
        TODO()
    }
}
