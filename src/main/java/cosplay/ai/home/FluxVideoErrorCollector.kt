/*
 * Feeds each Flux video error emitted by the view model to handleFluxVideoError while the
 * fragment's view is started.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun HomeFragment.collectFluxVideoErrors() {
    // Returns right after launching, and collection restarts each time the view starts again.
    lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFluxVideoState.collectLatest {
                    handleFluxVideoError(it)
                }
            }
        }
    }
