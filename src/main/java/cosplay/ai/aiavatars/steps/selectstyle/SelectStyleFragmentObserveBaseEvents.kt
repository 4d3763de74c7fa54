/*
 * Starts product collection tied to the view lifecycle: it runs while the view is at least STARTED
 * and is cancelled below it. The function returns right after launching.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun SelectStyleFragment.observeBaseEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            observeProducts()
        }
    }
}
