/*
 * Defines the typed failures from preparing the eraser, each an Exception carrying a message so
 * callers can branch on the subclass.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.prepare.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class CyleLinError(override val message: String?) : Exception(message) {

    /**
     * Keeps the signed-URL auth error type so callers can tell which auth failure occurred.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : CyleLinError(message)

    class CountryRestrictionError(override val message: String?) :
        CyleLinError(message)

    class ExcessiveUseError(override val message: String?) :
        CyleLinError(message)

    class Error(override val message: String?) :
        CyleLinError(message)
}
