/*
 * Runs observeBaseEvents3Block on each entry to STARTED and cancels it when the fragment stops.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DefaultPaywallFragment.observeBaseEvents3() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { observeBaseEvents3Block(this) }
}
