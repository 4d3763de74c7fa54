/*
 * Upload outcome: a singleton Success, or Failed wrapping the UploadError.
 */
package com.elvalia.aifilterslib.core.datasource.remote.upload

internal sealed class UploadResult {

    object Success : UploadResult()

    data class Failed(
        val error: UploadError
    ) : UploadResult()
}
