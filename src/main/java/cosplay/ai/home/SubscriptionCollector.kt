/*
 * Passes each subscription state from the billing library's subscriptionsFlow to
 * handleSubscription while the fragment's view is started. collectLatest cancels an unfinished
 * handler when a newer state arrives.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun HomeFragment.collectSubscriptions() {
    lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PayBoxInstance.subscriptionsFlow.collectLatest { it ->
                    handleSubscription(it)
                }
            }
        }
    }
