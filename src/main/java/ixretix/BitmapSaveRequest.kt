/*
 * Describes one bitmap to write into the app cache directory, and builds its target path.
 */
package ixretix

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.ixretix.ImageFileExtension

data class BitmapSaveRequest(
        val bitmap: Bitmap?,
        val imageFileExtension: ImageFileExtension = ImageFileExtension.JPG,
        val directory: Int,
        val fileName: String = System.currentTimeMillis().toString(),
        val quality:Int=100
) {
    fun buildFilePath(context: Context): String{
        // The path is plain concatenation with no separator added, so any slashes must come from
        // the directory string resource. For example, a cacheDir ending in "cache", a directory
        // string "/img/", the file name "123" and ".jpg" give "cache/img/123.jpg".
        return context.cacheDir
                .toString() + context.getString(directory) + fileName + imageFileExtension.extensionName
    }
}
