/*
 * Follows the same load, watermark and save flow as saveEditedBitmap. Here saveBitmap receives
 * extra positional arguments: null and true, plus a final true when the watermarked bitmap is
 * used. A plain bitmap is used when applyWatermark returns null. Failures other than cancellation
 * show the failure UI.
 */
package cosplay.ai.aieffects.share

import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareEditedBitmap(fragment: MelriVanShareFragmentNew) {
    try {
        withContext(Dispatchers.IO) {

            val bitmap = Glide.with(fragment.requireContext())
                .asBitmap()
                .load(fragment.viewModel.shareData?.savedFilePath)
                .submit()
                .get()

            //save bitmap to cache edited
            val croppedBitmap = fragment.applyWatermark(bitmap!!)

            if(croppedBitmap != null){
                fragment.bitmapViewModel.saveBitmap(croppedBitmap, null, true, true)
            } else {
                fragment.bitmapViewModel.saveBitmap(bitmap, null, true)
            }

        }
    } catch (ex: Exception) {
        if (ex is CancellationException) throw ex
        fragment.showFailure()
    }

}
