package syncdata

import com.elvalia.filebox.core.Record
import java.io.File

/**
 * What the sync read in one pass: the stored records and the files of both stores.
 */
data class SyncResult(
    val records: List<Record>,
    val externalFiles: List<File>,
    val cacheFiles: List<File>
)
