/*
 * Collects restore state only while STARTED; the call suspends until the lifecycle is destroyed.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SelectStyleFragment.collectRestoreStateWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectRestoreState()
    }
}
