/*
 * Loads the saved file as a bitmap with Glide's blocking get on the IO dispatcher and applies the
 * fragment's watermark. It saves the watermarked bitmap flagged as watermarked, or the plain
 * bitmap when applyWatermark returns null. Any failure other than cancellation shows the
 * fragment's failure UI.
 */
package cosplay.ai.aieffects.share

import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveEditedBitmap(fragment: MelriVanShareFragmentNew) {
    try {
        withContext(Dispatchers.IO) {

            //load bitmap
            val bitmap = Glide.with(fragment.requireContext())
                    .asBitmap()
                    .load(fragment.viewModel.shareData?.savedFilePath)
                    .submit()
                    .get()

            //save bitmap to cache edited
            val croppedBitmap = fragment.applyWatermark(bitmap!!)
            if(croppedBitmap != null){
                fragment.bitmapViewModel.saveBitmap(croppedBitmap, waterMarked = true)
            } else {
                fragment.bitmapViewModel.saveBitmap(bitmap)
            }

        }
    } catch (ex: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of reporting a save
        // failure.
        if (ex is CancellationException) throw ex
        fragment.showFailure()
    }

}
