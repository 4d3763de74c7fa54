/*
 * Handles each response from the view model's cosplayResultState. An error hides the loading
 * indicator. A success that carries data stores its route and collection id on the event logger,
 * then navigates to the upload screen. Both branches then reset the state to null.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkResponseCollector(private val fragment: HomeFragment) :
    FlowCollector<NetworkResponse<CosplayResultEntity>?> {
    override suspend fun emit(value: NetworkResponse<CosplayResultEntity>?) {
        when (value) {
            is NetworkResponse.Error -> {
                fragment.hideLoading()
                // Clearing the state makes the next emission null, which falls to the empty else
                // branch, so the same response is not handled twice.
                fragment.viewModel.cosplayResultState.value = null
            }

            is NetworkResponse.Success -> {
                val data = value.data
                data?.let {
                    fragment.viewModel.homeEventHandler.eventLogger.pagePath = data.uploadArgument.route
                    fragment.viewModel.homeEventHandler.eventLogger.collection = data.uploadArgument.collection_id
                    val action = HomeFragmentDirections.actionHomeToUploadNav(data.uploadArgument.toUploadArgBase(), data.correlation_id)
                    fragment.navigationListener?.navigate(action, null)
                }
                fragment.viewModel.cosplayResultState.value = null
            }

            else -> {}
        }
    }
}
