/*
 * Turns a request into a flow of GenerateGalbeRioResult values that starts with Idle and ends with
 * Success, which carries the correlation ID, or with Failed, which carries a
 * GenerateGalbeRioError. Both public flows call getSignedURLOrError first. That call reads the
 * user ID, requests a signed URL and turns each failure kind into a matching error, logging
 * analytics only when asked to. generate also checks the upload data and uploads to every nested
 * URL in order, then to the completed URL. Errors thrown inside the flow are emitted as Failed,
 * and cancellation is rethrown.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.galberio.usecase.generate.error.GenerateGalbeRioError
import events.EraserEvent
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import net.elvalia.analyticslib.eventbox.EventBox
import signedurl.FaceSwapSignedURLResponse

/**
 * UseCase object used for Face Swap Remote Operations
 */
internal class GenerateGalbeRioUseCase {

    // Requests a signed URL and emits Success with its correlation ID, or Failed
    fun checkUserToken(useCaseRequest: GenerateGalbeRioUseCaseRequest): Flow<GenerateGalbeRioResult> {
        // The flow is cold, so each collection repeats the signed URL request from the start.
        return flow {

            try {
                // Idle is emitted before any network work, so collectors always see Idle ahead of
                // Success or Failed.
                emit(GenerateGalbeRioResult.Idle)

                // START

                // GET SIGNED URL
                val signedURLReponse =
                    getSignedURLOrError(useCaseRequest = useCaseRequest, shouldLog = false)

                // A missing correlation ID is thrown as a GenerateGalbeRioError, so the first
                // catch turns it into Failed rather than a crash.
                val correlationId = signedURLReponse.data.correlationId
                    ?: throw GenerateGalbeRioError.Error("Correlation ID can not be null")

                // COMPLETED
                emit(GenerateGalbeRioResult.Success(correlationId))
            } catch (galbeRioError: GenerateGalbeRioError) {
                // The error is passed on unchanged, so subtypes such as AuthError reach the
                // collector with all their fields.
                emit(GenerateGalbeRioResult.Failed(galbeRioError))
            } catch (exception: CancellationException) {
                // This catch must stay above the generic Exception catch, since
                // CancellationException is an Exception; otherwise cancellation would be swallowed
                // and reported as Failed.
                throw exception
            } catch (exception: Exception) {
                // Any other exception ends up here, including a NullPointerException from a !! on
                // a missing path or URL. Its message may be null.
                val galbeRioError = GenerateGalbeRioError.Error(exception.message)
                emit(GenerateGalbeRioResult.Failed(galbeRioError))
            }
        }
    }

    // Requests signed URLs, uploads every target item and emits the generation result
    fun generate(useCaseRequest: GenerateGalbeRioUseCaseRequest): Flow<GenerateGalbeRioResult> {
        return flow {

            try {
                // This follows the same contract as checkUserToken, except that shouldLog is true,
                // so every signed URL outcome is sent to analytics.
                emit(GenerateGalbeRioResult.Idle)

                // START

                // GET SIGNED URL
                val signedURLReponse =
                    getSignedURLOrError(useCaseRequest = useCaseRequest, shouldLog = true)
                val signedUrlResponseData = signedURLReponse.data

                // UPLOAD

                // validate

                // TARGET
                if (signedUrlResponseData.uploadData?.uploadUrls == null) {
                    // Once uploadData?.uploadUrls is known to be non-null, uploadData is also
                    // non-null. This lets the lines below read uploadData without safe calls.
                    throw GenerateGalbeRioError.Error("Upload urls can not be null")
                }

                // FINAL JSON
                if (signedUrlResponseData.uploadData.completedUrl == null) {
                    // Both checks run before any upload, so a response without a final URL fails
                    // without uploading anything.
                    throw GenerateGalbeRioError.Error("Completed url can not be null")
                }

                // CORRELATION ID
                val correlationId = signedUrlResponseData.correlationId
                    ?: throw GenerateGalbeRioError.Error("Correlation ID can not be null")

                // UPLOAD TARGET IMAGES
                val targetSize = signedUrlResponseData.uploadData.uploadUrls.flatten().size
                var counter = 0
                // Uploads run one at a time, group by group; forEachIndexed is inline, so the
                // suspend call is allowed here. For example, groups [[a,b],[c]] upload a, b and
                // then c, with debug labels 1:1, 1:2 and 2:1.
                signedUrlResponseData.uploadData.uploadUrls.forEachIndexed { index, group ->
                    group.forEachIndexed { index2, uploadUrls ->
                        counter += 1
                        EraserEvent.DebugEvent("Generation is continuing: Item ${index + 1}:${index2 + 1} is uploading...")
                        // A null url throws a NullPointerException, which the generic catch emits
                        // as Failed with Error.
                        val uploadUrl = uploadUrls.url!!
                        // the input image path must be set before uploading
                        useCaseRequest.inputImageFilePath!!
                        // A failed upload throws out of both loops, so the remaining items and the
                        // final upload are skipped.
                        val uploadResult = uploadImageOrError(uploadURL = uploadUrl)
                    }
                }

                // UPLOAD FINAL JSON FILE
                EraserEvent.DebugEvent("Generation is continuing: Completing with final json file...")
                // This runs only after every target upload has succeeded, and a failure here also
                // ends the flow with Failed.
                uploadImageOrError(uploadURL = signedUrlResponseData.uploadData.completedUrl)

                // log
                AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS, null
                )

                // This point is reached only after the signed URL request and all uploads have
                // succeeded, so the success analytics above are logged once per completed
                // generation.
                EraserEvent.DebugEvent("Generation is completed! Correlation ID : $correlationId")

                // COMPLETED
                emit(GenerateGalbeRioResult.Success(correlationId))
            } catch (galbeRioError: GenerateGalbeRioError) {
                emit(GenerateGalbeRioResult.Failed(galbeRioError))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                val galbeRioError = GenerateGalbeRioError.Error(exception.message)
                emit(GenerateGalbeRioResult.Failed(galbeRioError))
            }
        }
    }

    /**
     * A failed upload is logged with its result type before the matching GenerateGalbeRioError is
     * thrown. Success is returned as is.
     */
    private suspend fun uploadImageOrError(uploadURL: String): UploadResult.Success {
        // The call receives null and the URL, and its result is checked below.
        val uploadResult = SkinFxSDK.ServiceManager.uploadImage(
            null,
            uploadURL
        )

        // Every Failed branch throws, so the only way to return is with UploadResult.Success.
        when (uploadResult) {
            is UploadResult.Failed -> {
                when (val error = uploadResult.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            null
                        )
                        throw GenerateGalbeRioError.Error(
                            error.message
                        )
                    }
                    is UploadError.ExcessiveUseException -> {
                        // Excessive use is logged and thrown under its own types, so callers can
                        // tell it apart from a generic error.
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            null
                        )
                        throw GenerateGalbeRioError.ExcessiveUseError(
                            error.message
                        )
                    }
                }
            }
            is UploadResult.Success -> {
                return uploadResult
            }
        }
    }

    /**
     * Precondition: inputImageFilePath must be set, or the !! below throws before any request is
     * made.
     */
    suspend fun getSignedURLOrError(
        useCaseRequest: GenerateGalbeRioUseCaseRequest, shouldLog: Boolean
    ): SignedURLResult.Success<FaceSwapSignedURLResponse> {
        val inputImageFilePath = useCaseRequest.inputImageFilePath!!
        // first() suspends until EventBox's user ID flow emits, then takes that one value.
        val userId = EventBox.getUserIdFlow().first()
        // Target paths keep their order when they are wrapped as Files.
        val targetImageFiles = useCaseRequest.inputTargetImagePaths.map { File(it) }
        val signedUrlResult = getSignedURL(
            inputImageFilePath = inputImageFilePath,
            targetImageFiles = targetImageFiles,
            userId = userId
        )

        // Each of the four SignedURLError kinds maps to its own GenerateGalbeRioError and result
        // type. shouldLog gates only the analytics, never the throw.
        when (signedUrlResult) {
            is SignedURLResult.Failed -> {
                when (val error = signedUrlResult.error) {
                    is SignedURLError.UnknownError -> {
                        if (shouldLog) {
                            AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                                AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR, null
                            )
                        }
                        throw GenerateGalbeRioError.Error(
                            error.message
                        )
                    }
                    is SignedURLError.ExcessiveUseException -> {
                        if (shouldLog) {
                            AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                                AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE, null
                            )
                        }
                        throw GenerateGalbeRioError.ExcessiveUseError(
                            error.message
                        )
                    }
                    is SignedURLError.AuthError -> {
                        if (shouldLog) {
                            AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                                AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR, null
                            )
                        }
                        // Unlike the other errors, AuthError also passes on error.type.
                        throw GenerateGalbeRioError.AuthError(
                            error.message,
                            error.type
                        )
                    }
                    is SignedURLError.UploadCountryRestrictionError -> {
                        if (shouldLog) {
                            AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                                AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION, null
                            )
                        }
                        throw GenerateGalbeRioError.CountryRestrictionError(
                            error.message
                        )
                    }
                }
            }

            is SignedURLResult.Success -> {
                if (shouldLog) {
                    AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                        AiFilterCommonAnalyticEvents.EventResultType.SUCCESS, null
                    )
                }
                // When shouldLog is false, as in checkUserToken, success is returned without any
                // signed URL analytics.
                return signedUrlResult
            }
        }
    }
}
