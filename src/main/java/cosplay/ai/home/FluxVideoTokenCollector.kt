/*
 * Collects the view model's flux video token flow and hands each latest value to a fresh
 * FluxVideoTokenHandler.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.collectLatest

internal class FluxVideoTokenCollector(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.fluxVideoTokenFlow.collectLatest {
            FluxVideoTokenHandler(fragment).invoke(it)
        }
    }
}
