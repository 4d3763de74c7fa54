/*
 * Sends each subscription value from the home view model to handleTrialSubscription while the view
 * is started. A newer value cancels an unfinished handler.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun HomeFragment.collectTrialSubscriptions() {
    lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel().subscriptionData.collectLatest {
                    handleTrialSubscription(it)
                }
            }
        }
    }
