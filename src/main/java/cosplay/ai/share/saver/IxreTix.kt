/*
 * Writes a Bitmap at quality 100, as JPEG when the format is JPG and as PNG otherwise, and returns
 * the absolute path of the result. saveToCache always writes a plain file under the app cache
 * directory. saveToStorage writes a plain file under external storage below Android Q; on Q and
 * above it inserts a MediaStore image row and streams into it. Both use the current epoch
 * milliseconds as the name when none is given and append the format's extension.
 */
package cosplay.ai.share.saver

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import file.FilePathResolver
import app.resources.StringResources as StringRes
import java.io.File
import java.io.FileOutputStream

class IxreTix(context: Context) {
    private val applicationContext = context.applicationContext

    /**
     * The path is plain concatenation of cacheDir, the app_folder string and the name, with no
     * separator added, so any slashes must come from the string resource.
     */
    fun saveToCache(bitmap: Bitmap, format: ImageFileExtension, name: String?): String {
        val fileName = if (name.isNullOrEmpty()) {
            System.currentTimeMillis().toString()
        } else {
            name
        }
        val path =
            applicationContext.cacheDir.toString() + applicationContext.getString(StringRes.app_folder) + fileName + format.extensionName
        val file = File(path)
        // The mkdirs result is ignored; if the folder can't be made, the FileOutputStream
        // constructor throws instead.
        file.parentFile?.mkdirs()
        val fos = FileOutputStream(file)
        fos.use {
            if (format == ImageFileExtension.JPG) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            fos.flush()
        }
        return file.absolutePath
    }

    fun saveToStorage(bitmap: Bitmap, format: ImageFileExtension, name: String?): String {
        val fileName = if (name.isNullOrEmpty()) {
            System.currentTimeMillis().toString()
        } else {
            name
        }
        // Below Q the file is written by path; from Q on, it is written through MediaStore under a
        // relative path in Pictures.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val directory = Environment.getExternalStorageDirectory().absolutePath +
                    applicationContext.getString(StringRes.app_folder)
            val path = directory + fileName + format.extensionName
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { fos ->
                if (format == ImageFileExtension.JPG) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
                fos.flush()
            }
            return file.absolutePath
        } else {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + format.extensionName)
                put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    if (format == ImageFileExtension.JPG) "image/jpeg" else "image/png"
                )
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + applicationContext.getString(StringRes.cosplay_identifier))
            }
            // A null insert or a null output stream makes the result an empty string rather than
            // an exception.
            val uri = applicationContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return ""
            val fops = applicationContext.contentResolver.openOutputStream(uri) ?: return ""
            // If compressing or writing throws, the inserted row is deleted so no empty MediaStore
            // entry stays behind, and the exception is rethrown.
            try {
                fops.use {
                    if (format == ImageFileExtension.JPG) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fops)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fops)
                    }
                    fops.flush()
                }
            } catch (e: Exception) {
                applicationContext.contentResolver.delete(uri, null, null)
                throw e
            }
            // The path is resolved from the content URI; if that fails, the image is still saved
            // but an empty string is returned.
            return File(FilePathResolver.getFilePath(applicationContext, uri) ?: return "").absolutePath
        }
    }
}
