/*
 * Sealed exception hierarchy for the generate operation: a `when` over it must cover all four
 * subclasses, and each one passes its message to `Exception`.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateGalbeRioError(
    override val message: String?
) : Exception(message) {

    class ExcessiveUseError(
        override val message: String?
    ) : GenerateGalbeRioError(message)

    class CountryRestrictionError(
        override val message: String?
    ) : GenerateGalbeRioError(message)

    /**
     * This is the only subclass that carries extra data: the auth failure type from
     * `SignedURLError`.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : GenerateGalbeRioError(message)

    class Error(
        override val message: String?
    ) : GenerateGalbeRioError(message)
}
