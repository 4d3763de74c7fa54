package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLErrorResponse

/**
 * Failures of a filters fetch. Extends Exception, so each error can be thrown as well as wrapped
 * in Failed.
 */
sealed class AlchemyFiltersError(override val message: String?) : Exception(message) {
    class Error(override val message: String?) : AlchemyFiltersError(message)
    class ViolenceError(override val message: String?) : AlchemyFiltersError(message)
    class NoFaceFoundError(override val message: String?) : AlchemyFiltersError(message)
    class CountryRestrictionError(override val message: String?) : AlchemyFiltersError(message)
    class ExcessiveUseError(override val message: String?) : AlchemyFiltersError(message)

    /**
     * Keeps the code, type and payload of the signed-URL auth failure so callers can act on them.
     */
    class AuthError(
        override val message: String?,
        val code: Int,
        val type: SignedURLError.AuthError.Type,
        val errorPayload: SignedURLErrorResponse.Error?,
    ) : AlchemyFiltersError(message)
}
