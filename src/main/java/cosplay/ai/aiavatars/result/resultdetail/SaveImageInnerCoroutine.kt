/*
 * Downloads the image as a bitmap, logs an "app_convert" event and an "appSave" event tagged with
 * the current item's avatar id, then asks the bitmap view model to save it.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import com.bumptech.glide.Glide
import cosplay.ai.share.saver.ImageFileExtension

/**
 * Extracted from [ResultDetailFragmentAll.saveImage].
 */
internal class SaveImageInnerCoroutine(
    private val fragment: ResultDetailFragmentAll,
    private val imageUrl: String
) {
    suspend fun run() {
        // submit().get() blocks until Glide finishes and throws if the load fails, so this must
        // run off the main thread, as SaveImageCoroutine does with Dispatchers.IO.
        val bitmap = Glide.with(fragment.requireContext()).asBitmap().load(imageUrl).submit().get()
        // getOrNull gives null when pageIndex is outside items, so itemId can be null and is then
        // stored as null in the bundle.
        val itemId = fragment.viewModel.items.getOrNull(fragment.viewModel.pageIndex)?.avatarID
        val selectedIndex = fragment.viewModel.items.getOrNull(fragment.viewModel.pageIndex)?.selectedIndex
        fragment.viewModel.eventTracker.userEventData.logEvent(null, "app_convert")
        val eventLogger = fragment.viewModel.eventTracker
        val bundle = Bundle()
        bundle.putString("src", "img")
        bundle.putString("itemId", itemId)
        eventLogger.userEventData.logEvent(bundle, "appSave")
        fragment.bitmapViewModel.saveBitmap(
            bitmap = bitmap,
            extension = if (fragment.viewModel.isJpgFormat) ImageFileExtension.JPG else ImageFileExtension.PNG
        )
    }
}
