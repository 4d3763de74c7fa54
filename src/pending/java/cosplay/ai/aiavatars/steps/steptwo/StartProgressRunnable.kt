/*
 * Bridges a Runnable to the fragment's suspending progress helper. The helper is launched in the
 * view lifecycle scope, so it is cancelled when the view is destroyed.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StartProgressRunnable(
    val fragment: StepTwoFragment,
    val list: List<Int>
) : Runnable {
    override fun run() {
        // viewLifecycleOwner throws if run is called while the fragment has no view.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.startProgressHelper(list)
        }
    }

}
