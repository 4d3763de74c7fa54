package cosplay.ai.aiavatars.result.resultlist

import android.graphics.Bitmap
import app.share.ShareLauncher
import com.bumptech.glide.Glide
import cosplay.ai.share.share.ShareItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares one result image: it is downloaded, kept in the app's external cache (which the app's
 * FileProvider serves) and handed to the share sheet. A failed download shares nothing.
 */
internal suspend fun shareImage(fragment: ResultListFragment, url: String) {
    val activity = fragment.requireActivity()
    try {
        val file = File(activity.externalCacheDir, "share_${url.hashCode()}.jpg")
        val bitmap = Glide.with(activity).asBitmap().load(url).submit().get()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        withContext(Dispatchers.Main) { ShareLauncher.shareImage(activity, file.path, ShareItem.GENERAL, "") }
    } catch (e: Exception) {
    }
}
