/*
 * Signed URL outcome: Success holding data of type T, or Failed holding the remote SignedURLError.
 */
package com.elvalia.aifilterslib.core.repository.signedurl

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

internal sealed class SignedURLResult<T> {

    data class Success<T>(
        val data: T
    ) : SignedURLResult<T>()

    data class Failed<T>(
        val error: SignedURLError
    ) : SignedURLResult<T>()
}
