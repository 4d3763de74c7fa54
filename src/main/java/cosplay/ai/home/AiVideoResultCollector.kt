/*
 * Handles each AI video result value. An error calls showDifferentClicked and clears the state,
 * while a success copies the upload route and collection onto the event logger, navigates to the
 * upload event with the correlation id, and then clears the state.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class AiVideoResultCollector(private val fragment: FeatureDetailFragment) : FlowCollector<Any?> {
    override suspend fun emit(response: Any?) {
        // A null value matches neither branch, and clearing the state yields exactly that. Any
        // value that is not a NetworkResponse throws ClassCastException here.
        val responseValue = response as NetworkResponse<*>?
        if (responseValue is NetworkResponse.Error) {
            fragment.showDifferentClicked()
            fragment.viewModel.aiVideoResultState.value = null
        } else if (responseValue is NetworkResponse.Success) {
            val result = responseValue.data as AiVideoResultEntity?
            result?.let { entity ->
                val uploadState = fragment.viewModel.homeEventHandler.eventLogger
                // The route and collection are written to the shared logger before navigate is
                // called.
                uploadState.pagePath = entity.uploadArgument.route
                uploadState.collection = entity.uploadArgument.collection_id
                // With no navigation listener attached, nothing navigates, but the state is still
                // cleared.
                fragment.navigationListener?.navigate(UploadEvents.UploadEvent(entity.uploadArgument.toUploadArgBase(), entity.correlation_id), null)
            }
            // Clear the result so it is handled only once
            fragment.viewModel.aiVideoResultState.value = null
        }
    }
}
