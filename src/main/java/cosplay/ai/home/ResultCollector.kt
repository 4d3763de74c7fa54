/*
 * Handles upload result responses from cosplayResultState. On success it copies the route and
 * collection id onto the event logger and navigates to the upload screen with the correlation id.
 * On error it calls showDifferentClicked. Both branches then reset the state to null.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val fragment: FeatureDetailFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is NetworkResponse.Success<*> -> {
                (value.data as CosplayResultEntity?)?.let {
                    with(fragment.viewModel.homeEventHandler) {
                        eventLogger.pagePath = it.uploadArgument.route
                        eventLogger.collection = it.uploadArgument.collection_id
                    }
                    fragment.navigationListener?.navigate(
                        UploadEvents.UploadEvent(
                            it.uploadArgument.toUploadArgBase(),
                            it.correlation_id
                        ),
                        null
                    )
                }
                // The null this emits matches neither branch, so each response is acted on once.
                fragment.viewModel.cosplayResultState.value = null
            }

            is NetworkResponse.Error<*> -> {
                fragment.showDifferentClicked()
                fragment.viewModel.cosplayResultState.value = null
            }
        }
    }
}
