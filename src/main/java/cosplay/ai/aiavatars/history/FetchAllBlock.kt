/*
 * Collects the repository's cosplay results, skipping repeated equal lists, and hands each new
 * list to FetchAllCollector.
 */
package cosplay.ai.aiavatars.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FetchAllBlock(private val model: HistoryViewModel) {
    suspend fun invoke(block: CoroutineScope) {
        model.cosplayResultRepository.observeCosplayResults().distinctUntilChanged().collect(
            FetchAllCollector(model)::invoke
        )
    }
}
