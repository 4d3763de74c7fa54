package storage

import java.io.File

/**
 * Gives the folder of the given name in one storage area, creating it when missing.
 */
interface FolderProvider {
    fun resolveFolder(folderName: String): File
}
