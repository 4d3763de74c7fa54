/*
 * Watches the view model's processing flag while the fragment is at least started. Each time the
 * flag turns true, it resets the flag to false and runs the gallery pre-check.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class WelcomeVideoFragmentInitListener5(
    private val fragment: WelcomeVideoFragment
) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.processingState.collectLatest { isProcessing: Boolean ->
                if (isProcessing) {
                    // The flag is cleared first, so when collection restarts after a stop and
                    // start, the stored true value does not trigger a second pre-check.
                    fragment.viewModel.processingState.value = false
                    fragment.precheckGallery()
                }
            }
        }
    }
}
