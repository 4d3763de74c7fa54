/*
 * Collects toggle requests: a true or false request starts an export with that flag when not
 * loading, otherwise it is stored in selectedState, and in both cases the request is reset to
 * null.
 */
package cosplay.ai.aieffects.share.viewpager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects toggle requests and either starts an export right away or,
 * while loading, stores the request in the selected state.
 */
internal class ToggleRequestCollector(
    private val fragment: VideoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older value when a newer one arrives; the null
        // written back matches neither branch, so it does nothing.
        fragment.effectsViewModel.toggleRequest.collectLatest {
            if (it == true) {
                // Only an exact false counts as idle, so a null loading state also parks the
                // request.
                if (fragment.loadingState.value == false) {
                    fragment.effectsViewModel.toggleRequest.value = null
                    fragment.startExport(true)
                } else {
                    fragment.effectsViewModel.selectedState.value = true
                    fragment.effectsViewModel.toggleRequest.value = null
                }
            } else if (it == false) {
                if (fragment.loadingState.value == false) {
                    fragment.effectsViewModel.toggleRequest.value = null
                    fragment.startExport(false)
                } else {
                    fragment.effectsViewModel.selectedState.value = false
                    fragment.effectsViewModel.toggleRequest.value = null
                }
            }
        }
    }
}
