package com.elvalia.aifilterslib.operations.wellaria.usacase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.wellaria.usacase.generate.error.GenerateWellaRiaError
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Runs the `WellaRia` generation steps for the apps.
 */
class GenerateWellaRiaUseCase {

    /**
     * Uploads the image to [uploadURL] and returns the successful upload result.
     * In case of any failure, [GenerateWellaRiaError] is thrown
     */
    internal suspend fun uploadImageOrError(uploadURL: String): UploadResult.Success {
        // The upload call yields either Failed or Success; each failure path logs before throwing.
        val uploadState: UploadResult = TODO()

        when (uploadState) {
            is UploadResult.Failed -> {
                // Each upload error logs an analytics event with a null message before being
                // rethrown as a GenerateWellaRiaError.
                when (val uploadError = uploadState.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logUploadFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.Error(
                            uploadError.message
                        )
                    }

                    is UploadError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logUploadFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.ExcessiveUseError(
                            uploadError.message
                        )
                    }
                }
            }

            is UploadResult.Success -> {
                // A successful upload logs no analytics event here, unlike a successful signed URL
                // request.
                return uploadState
            }
        }
    }

    /**
     * Requests a signed URL for the generation.
     * In case of any failure, [GenerateWellaRiaError] is thrown
     */
    internal suspend fun getSignedURLOrError(request: GenerateWellaRiaUseCaseRequest): SignedURLResult.Success {
        // Suspends until the EventBox id flow emits its first value.
        val eventBoxId = EventBox.getUserIdFlow().first()
        val signedUrlState: SignedURLResult = TODO()
        when (signedUrlState) {
            is SignedURLResult.Failed -> {
                when (val signedUrlError = signedUrlState.error) {
                    is SignedURLError.UnknownError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.Error(
                            signedUrlError.message
                        )
                    }
                    is SignedURLError.UploadCountryRestrictionError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.CountryRestrictionError(
                            signedUrlError.message
                        )
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.ExcessiveUseError(
                            signedUrlError.message
                        )
                    }

                    is SignedURLError.AuthError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            eventResultType = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            errorMessage = null
                        )
                        throw GenerateWellaRiaError.AuthError(
                            signedUrlError.message,
                            signedUrlError.type
                        )
                    }
                }
            }
            is SignedURLResult.Success -> {
                // Success is logged before returning, so every path through this method records
                // exactly one signed URL event.
                AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                    eventResultType = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    errorMessage = null
                )
                return signedUrlState
            }
        }
    }
}
