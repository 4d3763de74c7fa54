/*
 * Requests a signed-URL generation from the repository for the current analytics user and returns
 * the success value or throws a GenerateCosplayError. The flow extensions in this package call
 * getSignedURLOrError first, then read correlationId, uploadUrls and completedUrl from the
 * returned data. uploadImageRepository is read by uploadImageOrError. Each repository error type
 * maps to its own GenerateCosplayError subtype.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadImageRepository
import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox
import response.GenerateResponse

class GenerateCosplayUseCase(
    internal val signedURLRepository: SignedURLRepository,
    internal val uploadImageRepository: UploadImageRepository
) {

    // Analytics events are only sent when setupStep is true.
    suspend fun getSignedURLOrError(
        useCaseRequest: GenerateCosplayRequest,
        setupStep: Boolean
    ): SignedURLResult.Success<GenerateResponse> {
        // Suspends until getUserIdFlow emits and takes its first value; if that flow completes
        // without emitting, first() throws NoSuchElementException, which the calling flows report
        // as Failed.
        val userId = EventBox.getUserIdFlow().first()
        // Idle requests pass a fixed file name as a third argument, while WithUserImage requests
        // use the two-argument generate call.
        val signedURLResult = when (useCaseRequest) {
            is GenerateCosplayRequest.Idle -> signedURLRepository.generate(useCaseRequest, userId, "test.jpg")
            is GenerateCosplayRequest.WithUserImage -> signedURLRepository.generate(useCaseRequest, userId)
        }
        // Every Failed branch throws, so this when can only yield the Success value and needs no
        // cast.
        val signedURLSuccessResult = when (signedURLResult) {
            is SignedURLResult.Failed -> {
                // Each branch sends its matching analytics result type when setupStep is true,
                // then throws the corresponding GenerateCosplayError with the same message;
                // AuthError also carries the error type.
                when (val error = signedURLResult.signedURLError) {
                    is SignedURLError.UnknownError -> {
                        if (setupStep) {
                            AiFilterCommonAnalyticEvents.sendSignedURLEvent(
                                AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                                useCaseRequest.operationType
                            )
                        }
                        throw GenerateCosplayError.Error(error.message)
                    }
                    is SignedURLError.UploadCountryRestrictionError -> {
                        if (setupStep) {
                            AiFilterCommonAnalyticEvents.sendSignedURLEvent(
                                AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                                useCaseRequest.operationType
                            )
                        }
                        throw GenerateCosplayError.CountryRestrictionError(error.message)
                    }
                    is SignedURLError.ExcessiveUseException -> {
                        if (setupStep) {
                            AiFilterCommonAnalyticEvents.sendSignedURLEvent(
                                AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                                useCaseRequest.operationType
                            )
                        }
                        throw GenerateCosplayError.ExcessiveUseError(error.message)
                    }
                    is SignedURLError.AuthError -> {
                        if (setupStep) {
                            AiFilterCommonAnalyticEvents.sendSignedURLEvent(
                                AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                                useCaseRequest.operationType
                            )
                        }
                        throw GenerateCosplayError.AuthError(error.message, error.type)
                    }
                }
            }
            is SignedURLResult.Success -> {
                // The success event is sent before returning, so with setupStep true each call
                // that gets a repository result sends exactly one signed-URL event, whether it
                // succeeds or fails.
                if (setupStep) {
                    AiFilterCommonAnalyticEvents.sendSignedURLEvent(
                        AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                        useCaseRequest.operationType
                    )
                }
                signedURLResult
            }
        }
        return signedURLSuccessResult
    }
}
