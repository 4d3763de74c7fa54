package com.elvalia.filebox.core

/**
 * How long a downloaded file stays usable (in ms) and which storage keeps it.
 */
data class FileBoxConfig(
    val expirationTime: Long,
    val fileStorageType: DirectoryType
)
