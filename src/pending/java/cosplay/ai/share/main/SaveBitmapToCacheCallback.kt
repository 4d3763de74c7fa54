/*
 * Maps each save Resource onto the given view model's state, like BitmapViewModel's own subscriber
 * but with sharing and watermarking always off.
 */
package cosplay.ai.share.main

import cosplay.ai.share.Status
import cosplay.ai.share.saver.BitmapSaveResult
import resource.Resource

class SaveBitmapToCacheCallback(
    private val viewModel: BitmapViewModel
) : Function1<Resource<BitmapSaveResult>, Unit> {
    override fun invoke(it: Resource<BitmapSaveResult>) {
        when (it.status) {
            Status.SUCCESS -> {
                val path = it.data?.savedPath
                // A SUCCESS with a null or empty path becomes Error and returns early, so Success
                // never gets an empty path.
                if (path.isNullOrEmpty()) {
                    viewModel.state.value = SaveState.Error
                    return
                }
                viewModel.state.value = SaveState.Success(path, share = false, waterMarked = false)
            }
            Status.ERROR -> viewModel.state.value = SaveState.Error
            Status.LOADING -> viewModel.state.value = SaveState.Loading
        }
    }
}
