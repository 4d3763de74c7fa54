package com.elvalia.android_core.ixretix.external

import android.graphics.Bitmap
import com.elvalia.android_core.ixretix.common.FileExtension
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalIxreTix {

    // Any failure while saving yields null instead of an exception
    suspend fun saveBitmap(bitmap: Bitmap, fileExtension: FileExtension): File? =
        withContext(Dispatchers.IO) {
            runCatching<File> { throw NullPointerException() }.getOrNull()
        }
}
