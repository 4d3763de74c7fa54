/*
 * Collects pro-state updates from the view model and applies each latest value through a new
 * HomeProStateHandler.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.collectLatest

internal class HomeProStateCollector(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.proStateFlow.collectLatest {
            HomeProStateHandler(fragment).invoke(it)
        }
    }
}
