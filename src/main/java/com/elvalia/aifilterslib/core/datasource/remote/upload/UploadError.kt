/*
 * Exception types for failed image uploads, each carrying a message and a status code; excessive
 * use gets its own subtype.
 */
package com.elvalia.aifilterslib.core.datasource.remote.upload

internal sealed class UploadError(
    message: String?,
    val code: Int
) : Exception(message) {

    class Error(
        message: String?,
        code: Int
    ) : UploadError(
        message, code
    )

    class ExcessiveUseException(
        message: String?,
        code: Int,
    ) : UploadError(
        message, code
    )
}
