/*
 * A sealed Exception hierarchy for Flux generation failures, so a when over its four cases can be
 * exhaustive.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateFluxError(override val message: String?) : Exception(message) {
    class Error(override val message: String?) : GenerateFluxError(message)

    class CountryRestrictionError(
        override val message: String?,
    ) : GenerateFluxError(message)

    class ExcessiveUseError(
        override val message: String?,
    ) : GenerateFluxError(message)

    /**
     * The only case carrying extra data: the signed URL auth error type.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type,
    ) : GenerateFluxError(message)
}
