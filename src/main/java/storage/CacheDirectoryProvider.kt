/*
 * Returns a named subfolder of the app cache directory, creating it and any missing parents on
 * first use.
 */
package storage

import android.content.Context
import java.io.File

class CacheDirectoryProvider(private val appContext: Context) : FolderProvider {
    override fun resolveFolder(folderName: String): File {
        val directory = File(appContext.cacheDir, folderName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }
}
