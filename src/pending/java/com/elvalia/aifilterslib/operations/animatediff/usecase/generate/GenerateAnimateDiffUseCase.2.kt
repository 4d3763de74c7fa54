package com.elvalia.aifilterslib.operations.animatediff.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.operations.animatediff.usecase.generate.error.GenerateAnimateDiffError

class GenerateAnimateDiffUseCase {

    /**
     * Returns only on success; every failure is logged as a signed-URL finish event and then
     * thrown as the matching GenerateAnimateDiffError, so callers must catch rather than check a
     * result.
     */
    internal suspend fun getSignedURLOrError(request: GenerateAnimateDiffUseCaseRequest): SignedURLResult.Success {
        // Exactly one finish event is logged per call, with a result type chosen by the outcome.
        return when (val signedURLResult: SignedURLResult = TODO()) {
            is SignedURLResult.Success -> {
                AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    null
                )
                signedURLResult
            }

            is SignedURLResult.Failed -> {
                // Each error branch logs before throwing, so the analytics event is recorded even
                // though control never returns.
                when (signedURLResult.error) {
                    is SignedURLError.UnknownError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            null
                        )
                        throw GenerateAnimateDiffError.Error(signedURLResult.error.message)
                    }

                    is SignedURLError.UploadCountryRestrictionError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                            null
                        )
                        throw GenerateAnimateDiffError.CountryRestrictionError(signedURLResult.error.message)
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            null
                        )
                        throw GenerateAnimateDiffError.ExcessiveUseError(signedURLResult.error.message)
                    }

                    is SignedURLError.AuthError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                            null
                        )
                        // Auth failures keep the error type alongside the message so callers can
                        // tell auth cases apart.
                        throw GenerateAnimateDiffError.AuthError(
                            signedURLResult.error.message,
                            signedURLResult.error.type
                        )
                    }
                }
            }
        }
    }
}
