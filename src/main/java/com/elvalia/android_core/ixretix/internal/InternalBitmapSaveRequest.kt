/*
 * Describes one bitmap save. The default fileName is the current time in milliseconds, and quality
 * defaults to 100.
 */
package com.elvalia.android_core.ixretix.internal

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.ixretix.common.FileExtension

/**
 * @param bitmap to be saved
 * @param fileExtension extensions available to be saved. See [FileExtension].
 */
data class InternalBitmapSaveRequest(
    val bitmap: Bitmap?,
    val fileExtension: FileExtension,
    val directory: Int,
    val fileName: String = System.currentTimeMillis().toString(),
    val quality: Int = 100
) {

    /**
     * The parts are joined with no separators added: cacheDir, the string resource whose ID is
     * directory, fileName, then the extension suffix.
     */
    fun buildFilePath(appContext: Context): String {
        return appContext.cacheDir
            .toString() + appContext.getString(directory) + fileName + fileExtension.suffix
    }
}
