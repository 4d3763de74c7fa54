/*
 * Saves a request's bitmap into the app cache directory and returns its path. saveBitmap rejects a
 * null or recycled bitmap and any path that already has a file, then runs the companion's
 * saveToFile on the IO dispatcher. saveToFile rebuilds the same path, creates parent directories,
 * compresses and closes the stream.
 */
package com.elvalia.android_core.ixretix.internal

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.ixretix.common.FileExtension
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InternalIxreTix(context: Context) {

    private val appContext = context.applicationContext

    private companion object {
        fun saveToFile(saver: InternalIxreTix, request: InternalBitmapSaveRequest): String {
            val filePath = request.buildFilePath(saver.appContext)

            val file = File(filePath)
            // The result of mkdirs is ignored; if the directory is still missing, FileOutputStream
            // throws and saveBitmap returns null.
            file.parentFile?.mkdirs()

            val outputStream = FileOutputStream(file)

            try {
                when (request.fileExtension) {
                    // PNG is lossless and ignores the quality argument, so request.quality only
                    // affects JPEG output.
                    FileExtension.PNG -> request.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                    FileExtension.JPEG -> request.bitmap!!.compress(Bitmap.CompressFormat.JPEG, request.quality, outputStream)
                }

                outputStream.flush()
            } finally {
                outputStream.close()
            }

            return filePath
        }
    }

    /**
     * Saves the request's bitmap to the internal cache in the request's file format.
     * Returns the file path, or null if the bitmap is missing or recycled,
     * the file already exists or saving fails.
     */
    suspend fun saveBitmap(request: InternalBitmapSaveRequest): String? {
        return if (request.bitmap == null || request.bitmap.isRecycled) {
            null
        } else {
            val filePath = request.buildFilePath(appContext)
            // An existing file is never overwritten, so a second request with the same fileName
            // returns null.
            if (File(filePath).exists()) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    // runCatching turns any exception from path building, file creation or
                    // compression into a null result.
                    runCatching { saveToFile(this@InternalIxreTix, request) }.getOrNull()
                }
            }
        }
    }
}
