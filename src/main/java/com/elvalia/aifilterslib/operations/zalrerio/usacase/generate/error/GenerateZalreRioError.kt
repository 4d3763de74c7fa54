/*
 * Sealed set of exceptions for generation failures, so a `when` over it can be exhaustive; each
 * subtype hands its message up to Exception.
 */
package com.elvalia.aifilterslib.operations.zalrerio.usacase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateZalreRioError(override val message: String?) : Exception(message) {
    /**
     * Only subtype carrying extra data: the auth failure type from the signed-URL layer.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : GenerateZalreRioError(message)

    class CountryRestrictionError(override val message: String?) : GenerateZalreRioError(message)
    class ExcessiveUseError(override val message: String?) : GenerateZalreRioError(message)
    class Error(override val message: String?) : GenerateZalreRioError(message)
}
