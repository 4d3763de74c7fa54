/*
 * Copies the content behind a Uri into the app cache directory on the IO dispatcher and returns
 * the cached file's absolute path, or null when the stream cannot be opened or copying fails.
 */
package cosplay.ai.core.extensions

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Uri.copyToCache(context: Context, imageUUID: Int): String? {
  return try {
    withContext(Dispatchers.IO) {
      try {
        val inputStream: InputStream = context.contentResolver.openInputStream(this@copyToCache) ?: return@withContext null
        // The file name depends only on imageUUID, so copying again with the same number
        // overwrites the earlier file.
        val cacheFile = File(context.cacheDir, "cached_image_$imageUUID.jpg")
        inputStream.use { FileOutputStream(cacheFile).use { outputStream ->
          val buffer = ByteArray(1024)
          var bytesRead: Int
          while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
          }
        } }
        // The input stream is closed by use, also when copying throws.
        cacheFile.absolutePath
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    }
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}
