/*
 * Collects the watermark flag for the fragment while it is started, and cancels that work each
 * time the fragment stops.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun VideoFragment.observeWatermark() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ViewCreatedLaunchBlock(this@observeWatermark)(this)
    }
}
