/*
 * Drives the edit progress bar with timed `Progress` events until the step counter passes 100.
 */
package cosplay.ai.aieffects.edit.feature.edit

import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

// Emits progress steps 0..100, one every 200 ms
suspend fun MelriVanEditFragmentViewModel.startEditProgressTicker() {
    var step = 0
    do {
        delay(200L)
        // Each tick reads the subscription flow again, and an empty flow makes `hideHome` false;
        // 101 ticks take about 20.2 seconds.
        mutableEvent.value = MelriVanEditEvent.Progress(
            progress = step,
            showCancel = isEditing,
            hideHome = PayBoxInstance.subscriptionsFlow
                .firstOrNull()
                ?.isValidSubscription()
                ?: false
        )
        step++
    } while (step < 101)
}
