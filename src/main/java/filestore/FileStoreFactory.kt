package filestore

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import storage.CacheDirectoryProvider
import storage.ExternalFilesDirProvider

/**
 * Builds the store of downloaded files in the storage area the type names.
 */
object FileStoreFactory {
    fun create(context: Context, directoryType: DirectoryType): FileStore = FileStore(
        when (directoryType) {
            DirectoryType.EXTERNAL -> ExternalFilesDirProvider(context)
            DirectoryType.CACHE -> CacheDirectoryProvider(context)
        },
        "filebox"
    )
}
