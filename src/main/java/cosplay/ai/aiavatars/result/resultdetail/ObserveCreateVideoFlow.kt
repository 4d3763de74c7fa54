/*
 * Passes each create-video state to the handler; collectLatest cancels a still-running handler
 * when a newer state arrives.
 */
package cosplay.ai.aiavatars.result.resultdetail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ResultDetailFragmentAll.observeCreateVideoFlow() {
    viewModel.createVideoFlowState.collectLatest {
        handleCreateVideoFlowState(it)
    }
}
