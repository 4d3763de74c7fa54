/*
 * While the fragment is at least started, each AnimateDiffResultEntity in the animate-diff state
 * opens the upload flow with its upload argument and correlation id.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity

suspend fun HomeFragment.observeAnimateDiffState(){
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.animateDiffState.collect { it ->
            when (it) {
                is AnimateDiffResultEntity -> {
                    val action = HomeFragmentDirections.actionHomeToUploadNav(
                        it.uploadArgument.toUploadArgAnimated(), it.correlation_id
                    )
                    navigateTo(action)
                    // Cleared after navigating so the same entity is not acted on again; null and
                    // any other value are ignored.
                    viewModel.animateDiffState.value = null
                }

                else -> {}
            }
        }
    }
}
