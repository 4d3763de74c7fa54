/*
 * Turns Flux video results into UI actions while the fragment is at least started: errors show a
 * message, and successes tag the event logger with the route and collection and open the upload
 * flow with the correlation id.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.core.base.network.NetworkResponse

suspend fun HomeFragment.observeFluxVideoState(){
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Handled results are reset to null. Because also follows the ?.let, a Success with null
        // data is cleared too, without navigating.
        viewModel.fluxVideoResultState.collect { it ->
            when (it) {
                is NetworkResponse.Error -> { showError(); viewModel.fluxVideoResultState.value = null }
                is NetworkResponse.Success -> it.data?.let { response ->
                    with(viewModel.homeEventHandler.eventLogger){
                        pagePath = response.uploadArgument.route
                        collection = response.uploadArgument.collection_id
                    }

                    val action = HomeFragmentDirections.actionHomeToUploadNav(
                        response.uploadArgument.toUploadArgBase(), response.correlation_id
                    )
                    activityCallbacks?.navigate(action, null)
                }.also { viewModel.fluxVideoResultState.value = null }

                else -> {}
            }
        }
    }
}
