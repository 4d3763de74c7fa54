/*
 * Downloads the image as a bitmap, logs "app_convert" and an "appShare" event tagged with the
 * current avatar id, then saves the bitmap with share set to true.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import com.bumptech.glide.Glide
import cosplay.ai.share.saver.ImageFileExtension

/**
 * Extracted from [ResultDetailFragmentAll.shareImage].
 */
internal class ShareImageInnerCoroutine(
    private val fragment: ResultDetailFragmentAll,
    private val imageUrl: String
) {
    suspend fun run() {
        // get() blocks until Glide finishes and throws on a failed load, so this relies on
        // ShareImageCoroutine running it on Dispatchers.IO.
        val bitmap = Glide.with(fragment.requireContext()).asBitmap().load(imageUrl).submit().get()
        // An out-of-range pageIndex makes itemId null, which is put into the bundle as is.
        val itemId = fragment.viewModel.items.getOrNull(fragment.viewModel.pageIndex)?.avatarID
        val selectedIndex = fragment.viewModel.items.getOrNull(fragment.viewModel.pageIndex)?.selectedIndex
        fragment.viewModel.eventTracker.userEventData.logEvent(null, "app_convert")
        val eventLogger = fragment.viewModel.eventTracker
        val bundle = Bundle()
        bundle.putString("src", "img")
        bundle.putString("itemId", itemId)
        eventLogger.userEventData.logEvent(bundle, "appShare")
        // Same call as the save path except share = true; the format still follows isJpgFormat.
        fragment.bitmapViewModel.saveBitmap(
            bitmap = bitmap,
            extension = if (fragment.viewModel.isJpgFormat) ImageFileExtension.JPG else ImageFileExtension.PNG,
            share = true
        )
    }
}
