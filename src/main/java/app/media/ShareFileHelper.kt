/*
 * Creates an empty .mp4 file in a folder named by a string resource under the shared Movies
 * directory; createTempFile adds a generated number after the timestamped prefix, so calls in the
 * same second get distinct files.
 */
package app.media

import android.content.Context
import android.os.Environment
import cosplay.ai.aiavatars.videoshare.StringResources
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class ShareFileHelper @Inject constructor(val context: Context) {

    var lastFileName: String? = null

    @Throws(IOException::class)
    fun createVideoFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val appName = context.getString(StringResources.cosplay_identifier)

        val storageDir: File? =
            File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), appName)
        storageDir?.mkdirs()

        return File.createTempFile(
            appName.plus("Video_").plus(timeStamp).plus("_"),
            ".mp4",
            storageDir
        ).apply {
            // Only the bare name is kept, not the path, and each call overwrites it.
            lastFileName = name
        }
    }
}
