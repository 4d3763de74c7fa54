/*
 * Reruns the trial-state collector whenever the fragment reaches STARTED, cancelling it below that
 * state.
 */
package cosplay.ai.home

import androidx.lifecycle.repeatOnLifecycle

internal suspend fun HomeFragment.collectTrialState() {
    repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        trialStateCollector(this@collectTrialState)
    }
}
