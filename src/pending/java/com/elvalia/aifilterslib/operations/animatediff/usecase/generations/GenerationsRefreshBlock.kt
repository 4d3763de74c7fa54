/*
 * Callable block bound to a use case and a request; invoking it with a ProducerScope of generation
 * lists logs that auto refresh is fetching generations.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generations

import kotlinx.coroutines.channels.ProducerScope
import logging.LogEvent

private class GenerationsRefreshBlock(
    private val useCase: AnimateDiffGenerationsUseCase,
    private val request: AnimateDiffGenerationsRequest
) {
    suspend operator fun invoke(collector: ProducerScope<List<Any>>) {
        useCase.logger.log(LogEvent.Message("Fetching generations: Auto Refreshing"))
        TODO()
    }
}
