package cosplay.ai.superres.imagedownload

import android.content.Context
import com.bumptech.glide.Glide
import cosplay.ai.share.saver.ImageFileExtension
import cosplay.ai.share.saver.NamedIxreTix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads an image by URL and, while saving is enabled, saves it to the gallery folder named
 * folderName (as PNG or JPG). Any failure is an Error.
 */
class ImageDownloader(
    context: Context,
    private val isPng: Boolean,
    folderName: String,
    private val saveEnabled: Boolean = true
) {
    private val appContext = context.applicationContext
    private val saver = NamedIxreTix(appContext, folderName)

    suspend fun downloadAndSaveImage(url: String): ImageDownloaderWrapper = withContext(Dispatchers.IO) {
        try {
            val bitmap = Glide.with(appContext).asBitmap().load(url).submit().get()
            val saved = !saveEnabled ||
                saver.saveToStorage(bitmap, if (isPng) ImageFileExtension.PNG else ImageFileExtension.JPG, null).isNotBlank()
            if (saved) ImageDownloaderWrapper.Success else ImageDownloaderWrapper.Error
        } catch (e: Exception) {
            ImageDownloaderWrapper.Error
        }
    }
}
