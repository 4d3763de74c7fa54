/*
 * Feeds each pro state value to ProStateChangeHandler; collectLatest drops unfinished handling
 * when a newer value arrives.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.collectLatest

class ProStateCollector(private val fragment: FeatureDetailFragment) {

    suspend fun run() {
        fragment.viewModel.proStateFlow.collectLatest {
            ProStateChangeHandler(fragment).invoke(it)
        }
    }
}
