/*
 * Defines a sealed exception hierarchy for generation failures; each subtype passes its nullable
 * message to Exception, and only AuthError adds a field.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateCosplayError(override val message: String?) : Exception(message) {

    class Error(override val message: String?) : GenerateCosplayError(message)

    /**
     * authErrorType reuses the type from SignedURLError.AuthError, so the auth failure's kind
     * travels alongside the message.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type,
    ) : GenerateCosplayError(message)

    class CountryRestrictionError(override val message: String?) : GenerateCosplayError(message)

    class ExcessiveUseError(override val message: String?) : GenerateCosplayError(message)
}
