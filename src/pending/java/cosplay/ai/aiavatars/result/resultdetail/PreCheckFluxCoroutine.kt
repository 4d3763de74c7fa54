/*
 * Starts preCheckFluxInner for the given path in a coroutine tied to the fragment's view
 * lifecycle, returning at once.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Extracted from [ResultDetailFragmentAll.preCheckFlux].
 */
internal class PreCheckFluxCoroutine(
    private val fragment: ResultDetailFragmentAll,
    private val lastSelectedPath: String
) {
    fun run() {
        // viewLifecycleOwner throws if the fragment has no view when run is called.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            preCheckFluxInner(fragment, lastSelectedPath)
        }
    }
}
