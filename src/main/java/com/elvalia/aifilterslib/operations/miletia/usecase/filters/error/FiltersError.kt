package com.elvalia.aifilterslib.operations.miletia.usecase.filters.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLErrorResponse

/**
 * Domain level error for filters.
 */
sealed class FiltersError(override val message: String?) : Exception(message) {

    /**
     *
     * Auth/Token issues..
     *
     * */
    class AuthError(
        override val message: String?,
        val code: Int,
        val authErrorType: SignedURLError.AuthError.Type,
        val errorPayload: SignedURLErrorResponse.Error?,
    ) : FiltersError(message)

    /**
     *
     * Country restriction issues
     *
     * */
    class CountryRestrictionError(override val message: String?) : FiltersError(message)

    /**
     *
     * Image not suitable because of violent content
     *
     * */
    class ViolenceError(override val message: String?) : FiltersError(message)

    /**
     *
     * Image couldn't be processed for some other reason.
     *
     * */
    class Error(override val message: String?) : FiltersError(message)

    /**
     *
     * If could not detect face in photo
     *
     * */
    class NoFaceFoundError(override val message: String?) : FiltersError(message)

    /**
     *
     * Excessive Use Error
     *
     * */
    class ExcessiveUseError(override val message: String?) : FiltersError(message)
}
