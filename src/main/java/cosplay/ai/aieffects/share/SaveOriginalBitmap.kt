/*
 * Loads the saved file as a bitmap with Glide on the IO dispatcher and saves it unchanged, with no
 * watermark step. Failures other than cancellation show the fragment's failure UI.
 */
package cosplay.ai.aieffects.share

import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveOriginalBitmap(fragment: MelriVanShareFragmentNew) {
    try {
        withContext(Dispatchers.IO) {

            //load bitmap
            val bitmap = Glide.with(fragment.requireContext())
                .asBitmap()
                .load(fragment.viewModel.shareData?.savedFilePath)
                .submit()
                .get()

            //save bitmap to cache original
            fragment.bitmapViewModel.saveBitmap(bitmap)
        }
    } catch (ex: Exception) {
        // Cancellation is rethrown so it propagates rather than triggering showFailure.
        if (ex is CancellationException) throw ex
        fragment.showFailure()
    }
}
