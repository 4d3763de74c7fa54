package cosplay.ai.aiavatars.result.resultdetail

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.collectLatest

class SubscriptionsObserver(private val fragment: ResultDetailFragmentAll) {

    suspend fun run() {
        // collectLatest cancels the previous collector run when a newer value arrives, and never
        // returns while the flow is active.
        PayBoxInstance.getSubscriptionsFlow().collectLatest(subscriptionsCollector(fragment))
    }
}

/** Each subscription state the detail sees sets its pro badge and unlock. */
fun subscriptionsCollector(fragment: ResultDetailFragmentAll): suspend (SubscriptionData) -> Unit = { fragment.onSubscriptionData(it) }
