/*
 * Mirrors the active subscription into analytics by watching subscription updates on a background
 * scope and, for each valid one, setting the proProduct user property to its product id.
 */
package cosplay.ai.core.event

import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

class SubscriptionEventUserProperties {
    fun observeSubsEvents() {
        CoroutineScope(Dispatchers.IO).launch {
            PayBoxInstance.subscriptionsFlow.collectLatest {
                if (it.isValidSubscription()) {
                    var s = it.productId
                    EventBox.setUserProperties(mapOf("proProduct" to s))
                }
            }
        }
    }
}
