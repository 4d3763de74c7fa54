/*
 * Defines a sealed exception hierarchy, so a when over SuperResError can cover all four subclasses
 * exhaustively; each passes its optional message to Exception.
 */
package com.elvalia.aifilterslib.operations.superres.usacase.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class SuperResError(override val message: String? = null) : Exception(message) {

    /**
     * Auth Failed.
     */
    class AuthError(override val message: String? = null, val authErrorType: SignedURLError.AuthError.Type) :
        SuperResError(message)

    /**
     * Carries only a message, unlike AuthError, which also holds a SignedURLError.AuthError.Type.
     */
    class Error(override val message: String? = null) : SuperResError(message)

    /**
     * Country is restricted.
     */
    class CountryRestrictionError(override val message: String? = null) : SuperResError(message)

    /**
     * User made too many requests.
     */
    class ExcessiveUseError(override val message: String? = null) : SuperResError(message)
}
