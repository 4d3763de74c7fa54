package requests

import java.io.File
import java.lang.reflect.Type

/**
 * The photo to prepare for filters, and where the filter list is read: the remote config key,
 * the bundled asset used when that key is empty, and the type the list is parsed into.
 */
data class FiltersRequest(
    val invoiceToken: String?,
    val file: File,
    val remoteKey: String,
    val assetName: String,
    val type: Type
)
