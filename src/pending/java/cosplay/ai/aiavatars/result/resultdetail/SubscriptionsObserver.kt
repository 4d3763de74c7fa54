package cosplay.ai.aiavatars.result.resultdetail

import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.collectLatest

class SubscriptionsObserver(private val fragment: ResultDetailFragmentAll) {

    suspend fun run() {
        // collectLatest cancels the previous collector run when a newer value arrives, and never
        // returns while the flow is active.
        PayBoxInstance.getSubscriptionsFlow().collectLatest(subscriptionsCollector(fragment))
    }
}
