package cosplay.ai.aiavatars.history

import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.d
import kotlinx.coroutines.flow.g

/**
 * Collects every emission of the cosplay result list and hands each one to FetchAllCollector.
 */
internal class FetchAllBlock(private val model: HistoryViewModel) {
    suspend fun invoke(block: f0_2) {
        model.cosplayResultRepository.getAllCosplayResults().g().d(
            FetchAllCollector(model)::invoke
        )
    }
}
