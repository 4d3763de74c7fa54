/*
 * While the fragment is at least STARTED, joins the cosplay, AI video and flux video result
 * streams. On every change it updates the no-uploads flag and shows or hides the bottom bar.
 * Collection restarts each time the lifecycle returns to STARTED.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine

internal suspend fun HomeFragment.initAvatarListeners() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val cosplay=viewModel.repository.observeCosplayResults()
        val aiVideo=viewModel.repository.observeAiVideoResults()
        val fluxVideo=viewModel.repository.observeFluxVideoResults()
         // combine emits only after all three flows have produced at least one list.
         combine(
             cosplay,aiVideo,fluxVideo
        ){cosplayList,aiVideoList,fluxVideoList->
            if (cosplayList.isEmpty() && aiVideoList.isEmpty() && fluxVideoList.isEmpty()){
                viewModel.setNoUploads(true)
                viewModel.hideBottomBar()
            }else {
                // An uploaded item that has no result yet is still being processed
                val shouldShow = cosplayList.filter {
                    it.resultUiData == null && it.isUploaded
                }.isNotEmpty() || aiVideoList.filter {
                        it.zalreRioGenerationResultData == null && it.isUploaded
                    }.isNotEmpty() ||fluxVideoList.filter {
                        it.resultUiData == null && it.isUploaded
                    }.isNotEmpty()
                // Example: one uploaded cosplay item with no result makes shouldShow true, so
                // no-uploads becomes false and the bar shows. Once every upload has a result, both
                // flip.
                viewModel.setNoUploads(!shouldShow)
                if (shouldShow) viewModel.showBottomBar() else viewModel.hideBottomBar()
            }
        }.collect(NoOpFlowCollector)
    }
}
