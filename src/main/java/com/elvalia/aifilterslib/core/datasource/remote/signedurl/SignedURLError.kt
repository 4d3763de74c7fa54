/*
 * Failures of the signed URL request, with one subtype per handled HTTP status plus a fallback;
 * each carries a message and the status code, or -1 when an exception occurred instead.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLErrorResponse

sealed class SignedURLError(override val message: String, open val code: Int) : Exception(message) {
    data class AuthError(
        override val message: String,
        override val code: Int,
        val type: Type,
        val errorPayload: SignedURLErrorResponse.Error?,
    ) : SignedURLError(message, code) {
        /**
         * Chosen from the error key of a 400 body; a missing or unknown key gives UNKNOWN_AUTH.
         */
        enum class Type { UNKNOWN_AUTH, INVALID_APP_ID, INVALID_TIMEZONE }
    }

    data class UploadCountryRestrictionError(
        override val message: String,
        override val code: Int,
    ) : SignedURLError(message, code)

    class ExcessiveUseException(override val message: String, override val code: Int) : SignedURLError(message, code)

    class UnknownError(override val message: String, override val code: Int) : SignedURLError(message, code)
}
