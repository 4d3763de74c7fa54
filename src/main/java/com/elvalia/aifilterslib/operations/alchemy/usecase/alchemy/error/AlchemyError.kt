/*
 * Error types a use case can raise; callers branch on the subclass, and only AuthError carries
 * extra data, a SignedURLError auth type, alongside the message.
 */
package com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class AlchemyError(override val message: String?) : Exception(message) {

    class Error(override val message: String?) : AlchemyError(message)

    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : AlchemyError(message)

    class CountryRestrictionError(override val message: String?) : AlchemyError(message)

    class ExcessiveUseError(override val message: String?) : AlchemyError(message)
}
