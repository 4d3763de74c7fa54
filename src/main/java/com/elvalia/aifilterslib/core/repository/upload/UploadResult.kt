/*
 * Repository-level upload outcome: a single Success object, or Failed carrying the data source's
 * error.
 */
package com.elvalia.aifilterslib.core.repository.upload

import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError

internal sealed class UploadResult {

    data class Failed(
        val error: UploadError
    ) : UploadResult()

    object Success : UploadResult()
}
