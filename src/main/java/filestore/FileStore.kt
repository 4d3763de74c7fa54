package filestore

import com.elvalia.filebox.core.ResolvedUrlData
import storage.FolderProvider
import java.io.File

/**
 * One folder of downloaded files. A url's file is named by its encoded (md5) name and extension, so
 * two urls never share a file.
 */
class FileStore(private val folderProvider: FolderProvider, private val folderName: String) {

    val folder: File get() = folderProvider.resolveFolder(folderName)

    fun resolveFile(resolvedUrlData: ResolvedUrlData): File =
        File(folder, resolvedUrlData.encodedFileName + resolvedUrlData.fileExtension.extensionText)

    fun listFiles(): List<File> = folder.listFiles()?.filter { it.isFile }.orEmpty()
}
