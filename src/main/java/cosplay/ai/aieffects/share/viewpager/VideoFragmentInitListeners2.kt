/*
 * Runs initListeners21 for the fragment while it is started, and cancels that work each time the
 * fragment stops.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun VideoFragment.initListeners2() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ViewCreatedLaunchBlock(this@initListeners2)(this)
    }
}
