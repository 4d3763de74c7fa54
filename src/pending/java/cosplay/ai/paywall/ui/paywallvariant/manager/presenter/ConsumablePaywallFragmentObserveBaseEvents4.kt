/*
 * Runs observeBaseEvents4Block on this fragment whenever the lifecycle reaches STARTED, and
 * cancels it when the lifecycle falls below STARTED.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ConsumablePaywallFragment.observeBaseEvents4() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeBaseEvents4Block(this@observeBaseEvents4)
    }
}
