/*
 * Sealed exception hierarchy for enhancement failures, so a `when` over it can be exhaustive. Each
 * subclass passes its message to Exception, and only AuthError also carries a SignedURLError auth
 * type.
 */
package com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class EnhancementError(override val message: String?) : Exception(message) {

    class CountryRestrictionError(override val message: String?) : EnhancementError(message)

    /**
     * Keeps the SignedURLError auth type so a caller can branch on it without reading the message.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : EnhancementError(message)

    class ExcessiveUseError(override val message: String?) : EnhancementError(message)

    class Error(override val message: String?) : EnhancementError(message)
}
