/*
 * Saves a Bitmap the way IxreTix does, as JPEG for JPG and PNG otherwise at quality 100, and adds
 * a flow wrapper that reports one result. saveBitmapAsFlow picks saveToCache or saveToStorage from
 * the request. It turns a blank path into ERROR and any other path into SUCCESS, then closes. The
 * folder name given to the constructor only changes the MediaStore relative path on Q and above.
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import cosplay.ai.share.Status
import resource.Resource

/**
 * Same as IxreTix, except that on Android Q and above the Pictures subfolder comes from name
 * instead of a string resource.
 */
class NamedIxreTix(val context: Context, name: String) {
    /**
     * Used only as the Pictures subfolder in the Q-and-above branch; cache and pre-Q paths still
     * take app_folder from resources.
     */
    private val folderName = name
    private val applicationContext = context.applicationContext

    // Saves the requested bitmap into the requested directory and emits the result: SUCCESS with
    // the saved path, or ERROR when there is no bitmap or no path
    fun saveBitmapAsFlow(bitmapSaveRequest: BitmapSaveRequest) = callbackFlow {
        val bitmap = bitmapSaveRequest.bitmap
        // A null bitmap skips writing and yields an empty path, hence ERROR. Both saves pass a
        // null name, so files get timestamp names. The when is an expression, so it must cover
        // every Directory value.
        val path = if (bitmap == null) "" else when (bitmapSaveRequest.directory) {
            Directory.CACHE -> saveToCache(bitmap, bitmapSaveRequest.imageFileExtension, null)
            Directory.EXTERNAL -> saveToStorage(bitmap, bitmapSaveRequest.imageFileExtension, null)
        }
        // A blank path covers both a null bitmap and every empty-string failure from the
        // MediaStore branch. Exceptions thrown by a save are not caught here and reach the
        // collector instead.
        trySend(if (path.isBlank()) Resource(Status.ERROR, null) else Resource(Status.SUCCESS, BitmapSaveResult(bitmap, path)))
        // Closing after the single send ends collection. awaitClose is required by callbackFlow
        // and returns at once because the channel is already closed.
        close()
        awaitClose()
    }

    /**
     * Concatenates cacheDir, the app_folder string and the name with no separator, so the resource
     * supplies any slashes.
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
    }

    fun saveToStorage(bitmap: Bitmap, format: ImageFileExtension, name: String?): String {
        val fileName = if (name.isNullOrEmpty()) {
            System.currentTimeMillis().toString()
        } else {
            name
        }
        // Below Q the file is written by path, and folderName is not used.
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
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName)
            }
            // A failed insert or a failed stream open returns an empty string instead of throwing.
            val uri = applicationContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return ""
            (applicationContext.contentResolver.openOutputStream(uri) ?: return "").use { fops ->
                if (format == ImageFileExtension.JPG) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fops)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fops)
                }
                fops.flush()
            }
            // An unresolvable URI yields an empty string even though the image has been written.
            return File(FilePathResolver.getFilePath(applicationContext, uri) ?: return "").absolutePath
        }
    }
}
