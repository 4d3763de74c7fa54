/*
 * Returns a named subfolder under app-specific external storage, creating it if it is absent.
 */
package storage

import android.content.Context
import java.io.File
import java.io.FileNotFoundException

class ExternalFilesDirProvider(private val appContext: Context) : FolderProvider {
    override fun resolveFolder(folderName: String): File {
        // Falls back to internal files, then to cache, and throws only if all three are null.
        val folder = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        ?: appContext.cacheDir ?: throw FileNotFoundException("Can not access external files.")
        val directory = File(folder, folderName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }
}
