/*
 * Collects subscription updates from PayBoxInstance and hands each one to a new
 * SubscriptionPlayerCollector, cancelling unfinished list updates.
 */
package cosplay.ai.home

import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.collectLatest

class SubscriptionPlayerLauncher(private val fragment: FeatureDetailFragment) {

    suspend fun run() {
        PayBoxInstance.subscriptionsFlow.collectLatest {
            SubscriptionPlayerCollector(fragment).invoke(it)
        }
    }
}
