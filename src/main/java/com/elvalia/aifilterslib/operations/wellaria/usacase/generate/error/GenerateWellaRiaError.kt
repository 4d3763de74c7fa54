/*
 * Closed set of failures for the generate operation, each passing an optional message to
 * Exception, so callers can branch over every case in one exhaustive when.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateWellaRiaError(override val message: String?) : Exception(message) {

    class Error(
        override val message: String?,
    ) : GenerateWellaRiaError(message)

    /**
     * Unlike the other cases, it also carries the SignedURLError auth type.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type,
    ) : GenerateWellaRiaError(message)

    class CountryRestrictionError(
        override val message: String?
    ) : GenerateWellaRiaError(message)

    class ExcessiveUseError(
        override val message: String?
    ) : GenerateWellaRiaError(message)
}
