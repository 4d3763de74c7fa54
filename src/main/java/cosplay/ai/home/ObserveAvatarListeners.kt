/*
 * Runs the avatar result collection while the receiver's lifecycle is at least STARTED, cancelling
 * it on stop and restarting it on start.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun FeatureDetailFragment.observeAvatarListeners() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAvatarResults()
    }
}
