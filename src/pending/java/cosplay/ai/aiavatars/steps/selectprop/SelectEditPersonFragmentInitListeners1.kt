/*
 * Collects the view model's proceed flag into the toolbar title, but only while the fragment is
 * STARTED or above.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SelectEditPersonFragment.observeCanProceed() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        editPersonViewModel.canProceedFlow.collect(ButtonStateCollector(this@observeCanProceed))
    }
}
