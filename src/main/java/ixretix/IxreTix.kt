/*
 * Writes bitmaps to files in the app cache on a worker thread.
 */
package ixretix

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.elvalia.android_core.ixretix.ImageFileExtension
import java.io.File
import java.io.FileOutputStream

class IxreTix(context: Context) {

    /**
     * Only the application context is kept, so this object does not hold on to an Activity.
     */
    val appContext: Context = context.applicationContext

    @WorkerThread
    fun saveBitmap(request: BitmapSaveRequest):String {

        val filePath = request.buildFilePath(appContext)
        val file = File(filePath)
        // Missing parent directories are created; the result is ignored, and failures surface when
        // the stream opens.
        file.parentFile?.mkdirs()
        FileOutputStream(filePath).use { fileOutputStream ->
        when (request.imageFileExtension) {
            ImageFileExtension.JPG -> {
                request.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, request.quality, fileOutputStream)


            }
            else -> {
                // Every extension other than JPG is written as PNG at quality 100, ignoring
                // request.quality.
                request.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

            }
        }
        fileOutputStream.flush()
        fileOutputStream.close()
        }
        return filePath
    }
}
