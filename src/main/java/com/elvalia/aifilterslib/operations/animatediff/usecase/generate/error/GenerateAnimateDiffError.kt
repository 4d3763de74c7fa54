/*
 * Sealed Exception hierarchy for AnimateDiff generate failures; each subclass forwards its message
 * to Exception, so it can be thrown or carried inside Failed.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generate.error

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError

sealed class GenerateAnimateDiffError(open override val message: String?): Exception(message) {
    class Error(override val message: String?): GenerateAnimateDiffError(message)
    /**
     * Also keeps the signed-URL auth error type, so callers can handle auth failures more finely.
     */
    class AuthError(override val message: String?, val authErrorType: SignedURLError.AuthError.Type) : GenerateAnimateDiffError(message)
    class CountryRestrictionError(override val message: String?) : GenerateAnimateDiffError(message)
    class ExcessiveUseError(override val message: String?) : GenerateAnimateDiffError(message)
}
