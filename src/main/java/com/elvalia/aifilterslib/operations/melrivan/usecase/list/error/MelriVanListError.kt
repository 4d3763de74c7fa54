/*
 * Defines the exception family for effect-list failures; each subtype hands its message to
 * Exception, so it can be thrown and then told apart by its subtype.
 */
package com.elvalia.aifilterslib.operations.melrivan.usecase.list.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class MelriVanListError(override val message: String?) : Exception(message) {
    class Error(override val message: String?) : MelriVanListError(message)

    /**
     * Also keeps the signed-URL auth error type next to the message.
     */
    class AuthError(
        override val message: String?,
        val authErrorType: SignedURLError.AuthError.Type
    ) : MelriVanListError(message)

    class CountryRestrictionError(
        override val message: String?
    ) : MelriVanListError(message)

    class ExcessiveUseError(
        override val message: String?
    ) : MelriVanListError(message)

    class ViolenceError(override val message: String?) : MelriVanListError(message)
}
