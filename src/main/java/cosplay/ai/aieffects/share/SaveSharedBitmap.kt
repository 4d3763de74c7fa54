/*
 * Loads the file at the view model's saved path as a bitmap through Glide on the IO dispatcher,
 * then hands it to the bitmap view model to cache with the album flag set.
 */
package cosplay.ai.aieffects.share

import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MelriVanShareFragmentNew.saveSharedBitmap() {
    try {
        // The Glide get() call blocks, so it must stay off the main thread. Any exception from
        // loading or saving ends the call with nothing saved and the failure shown.
        withContext(Dispatchers.IO) {
            val requestBuilder = Glide.with(requireContext())
                .asBitmap()
                .load(viewModel.shareData?.savedFilePath)
                .submit()

            // Blocks until the saved file is decoded
            val bitmap = requestBuilder.get()

            bitmapViewModel.saveBitmap(
                bitmap,
                null,
                share = true,
            )
        }
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        showFailure()
    }
}
