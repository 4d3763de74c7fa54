package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.core.base.network.NetworkResponse

suspend fun HomeFragment.observeFluxVideoState(){
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each handled result is reset to null, so a restarted collector does not show the error
        // or navigate again.
        viewModel.fluxVideoState.collect { it ->
            when (it) {
                is NetworkResponse.Error -> { showError(); viewModel.fluxVideoState.value = null }
                is NetworkResponse.Success -> it.data?.let { response ->
                    with(viewModel.analytics){
                        // Analytics params are set before navigating, so the upload flow starts
                        // with this route and collection.
                        analyticsActiveParams.model = response.uploadArgument.route
                        analyticsActiveParams.collectionId = response.uploadArgument.collection_id
                    }

                    val action = HomeFragmentDirections.actionHomeToUploadNav(
                        response.uploadArgument.toUploadArgBase(), response.correlation_id
                    )
                    // If activityCallbacks is null, navigation is skipped. The also block still
                    // clears the state, even when data is null.
                    activityCallbacks?.navigate(action, null)
                }.also { viewModel.fluxVideoState.value = null }

                else -> {}
            }
        }
    }
}
