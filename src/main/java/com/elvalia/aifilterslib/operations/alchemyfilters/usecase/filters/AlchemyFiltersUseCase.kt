/*
 * Runs one custom filter request from start to finish. It first asks for a signed URL. It then
 * starts processing and the image upload as two child coroutines while it polls for the ready
 * state, and finally loads the filter category data. Each private step logs a debug line and an
 * analytics event, then either returns the repository's success result or throws a matching
 * AlchemyFiltersError. getFilters runs the steps in order on the IO dispatcher and catches every
 * error into AlchemyFiltersResult.Failed. The correlation id and upload url from the signed URL
 * response feed all later steps, so that call must come first.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters

import com.google.gson.Gson
import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRequest
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.statefetch.PollingMode
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepositoryRequest
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.core.repository.upload.UploadImageRepository
import com.elvalia.aifilterslib.core.repository.upload.UploadParams
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters.AlchemyFiltersRepository
import com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters.AlchemyFiltersRepositoryRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters.FilterResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.error.AlchemyFiltersError
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.model.AlchemyFiltersReadyContext
import app.filters.signedurl.AlchemyFiltersSignedURLRequest
import app.filters.signedurl.SignedUrlResponse
import processing.ProcessingRepository
import logging3.AlreRixErrorLogger
import logging3.EraserEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The class keeps no mutable state of its own. Every call to getFilters works only with its
 * request and the injected repositories, logger and config, and config supplies only the polling
 * settings.
 */
internal class AlchemyFiltersUseCase(
    private val signedURLRepository: SignedURLRepository,
    private val uploadImageRepository: UploadImageRepository,
    private val stateFetchRepository: StateFetchRepository,
    private val processingRepository: ProcessingRepository,
    private val filtersRepository: AlchemyFiltersRepository,
    private val logger: AlreRixErrorLogger,
    private val config: AlreRixConfig,
) {

    /**
     * Builds a state request for AlchemyFiltersReadyContext and polls over both the Apollo and
     * HTTPS sources. On success it logs the SUCCESS analytics result and returns the result
     * unchanged; each failure kind is logged with its own analytics result and then thrown.
     */
    private suspend fun fetchStateOrError(
        correlationId: String,
        request: AlchemyFiltersRequest.Custom,
    ): StateFetchResult.Success<AlchemyFiltersReadyContext> {
        val pollingConfig = config.pollingConfig
        // The repeat interval and repeat count come from the shared config, so every request polls
        // with the same settings.
        val stateFetchResultRequest = StateFetchRepositoryRequest(
            appId = request.appID,
            appPlatform = request.appPlatform,
            correlationId = correlationId,
            operationType = request.operationType,
            stateName = request.stateName,
            responseType = AlchemyFiltersReadyContext::class.java,
            sourceSelection = PollingMode.ApolloAndHttps(
                pollingConfig.repeatIntervalInMillis,
                pollingConfig.repeatCount
            ),
        )

        val result = stateFetchRepository.fetchState(stateFetchResultRequest)
        logger.log(EraserEvent.DebugEvent("Fetch state result: $result"))

        return when (result) {
            is StateFetchResult.Failed -> {
                // This when is the value of the outer Failed branch, so it must cover every
                // SubscribeEventError subtype. Every branch throws, so a Failed result never
                // returns from this method.
                when (result.error) {
                    is SubscribeEventError.Error -> {
                        AiFilterCommonAnalyticEvents.logEffectsReadyFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            opType = request.operationType,
                        )
                        // When the error carries no message, a fixed fallback text is used so the
                        // thrown error always has one.
                        throw AlchemyFiltersError.Error(message = result.error.message ?: "filters fetch state error")
                    }

                    is SubscribeEventError.ViolenceError -> {
                        AiFilterCommonAnalyticEvents.logEffectsReadyFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.VIOLATION_ERROR,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.ViolenceError(message = result.error.message ?: "violence error")
                    }

                    is SubscribeEventError.NoFaceFoundError -> {
                        AiFilterCommonAnalyticEvents.logEffectsReadyFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.NO_FACE_FOUND,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.NoFaceFoundError(message = result.error.message ?: "no face found")
                    }
                }
            }

            is StateFetchResult.Success -> {
                AiFilterCommonAnalyticEvents.logEffectsReadyFinished(
                    result = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    opType = request.operationType,
                )
                // The Success is returned as is, and its data may still be null; getFilters checks
                // for that and turns a null into an error.
                result
            }
        }
    }

    /**
     * Wraps the custom source in a repository request and passes the type parameter T through to
     * the repository unchanged. Unlike the other steps, it logs no analytics event.
     */
    private suspend fun <T> getCustomV3FiltersOrError(request: AlchemyFiltersRepositoryRequest.Source.Custom): FilterResult.Success<T> {
        val alchemyFiltersRepositoryRequest = AlchemyFiltersRepositoryRequest(source = request)
        val result = filtersRepository.getCustomV3Filters<T>(alchemyFiltersRepositoryRequest)
        logger.log(EraserEvent.DebugEvent("Get effect result: $result"))

        return when (result) {
            is FilterResult.Failed -> {
                // The error code is folded into the message text, so a throwable message "timeout"
                // with code 500 gives "message: timeout, code: 500".
                throw AlchemyFiltersError.Error(message = "message: ${result.throwable.message}, code: ${result.errorCode}")
            }

            is FilterResult.Success -> {
                result
            }
        }
    }

    /**
     * Serializes the request fields to JSON and sends them as the body of the signed URL call. The
     * response holds the correlation id and the upload url that every later step depends on.
     */
    private suspend fun getSignedURLOrError(request: AlchemyFiltersRequest.Custom): SignedURLResult.Success<SignedUrlResponse> {
        val alchemyFiltersSignedUrlRequest = AlchemyFiltersSignedURLRequest(
            fileKey = request.fileKey,
            appId = request.appID,
            appPlatform = request.appPlatform,
            operationType = request.operationType,
            invoiceToken = request.invoiceToken,
        )
        val gson = Gson()
        val json = gson.toJson(alchemyFiltersSignedUrlRequest)
        // The body is sent with an explicit JSON media type in UTF-8.
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        val signedURLRequest = SignedURLRequest<SignedUrlResponse>(
            operationType = request.operationType,
            requestBody = requestBody,
        )

        val result = signedURLRepository.getSignedUrl(signedURLRequest)
        logger.log(EraserEvent.DebugEvent("signed url result: $result"))

        return when (result) {
            is SignedURLResult.Failed -> {
                // As with the state fetch, this when must cover every SignedURLError subtype, and
                // each branch records its own analytics result before it throws.
                when (result.error) {
                    is SignedURLError.UnknownError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.Error(message = result.error.message)
                    }

                    is SignedURLError.UploadCountryRestrictionError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.RESTRICTION,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.CountryRestrictionError(message = result.error.message)
                    }

                    is SignedURLError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.ExcessiveUseError(message = result.error.message)
                    }

                    is SignedURLError.AuthError -> {
                        AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.AUTH_ERROR,
                            opType = request.operationType,
                        )
                        // Only the auth error keeps its code, type and payload, so the caller of
                        // getFilters can inspect them through the Failed result.
                        throw AlchemyFiltersError.AuthError(
                            message = result.error.message,
                            code = result.error.code,
                            type = result.error.type,
                            errorPayload = result.error.errorPayload,
                        )
                    }
                }
            }

            is SignedURLResult.Success -> {
                AiFilterCommonAnalyticEvents.logSignedUrlFinished(
                    result = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    opType = request.operationType,
                )
                result
            }
        }
    }

    /**
     * Uploads the request's file with the operation type. Failures are split into a generic error
     * and excessive use, and each gets its own analytics result.
     */
    private suspend fun uploadImageOrError(
        keyUrl: String,
        request: AlchemyFiltersRequest.Custom,
    ): UploadResult.Success {
        // The request's file goes to the upload url that the signed URL step returned.
        val uploadParams = UploadParams(
            operationType = request.operationType,
            file = request.file,
            uploadURL = keyUrl,
        )
        val result = uploadImageRepository.upload(uploadParams)
        logger.log(EraserEvent.DebugEvent("Upload image result: $result"))

        return when (result) {
            is UploadResult.Failed -> {
                when (result.error) {
                    is UploadError.Error -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            opType = request.operationType,
                        )
                        // Only the message of the upload error is carried over into the thrown
                        // error.
                        throw AlchemyFiltersError.Error(result.error.message)
                    }

                    is UploadError.ExcessiveUseException -> {
                        AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                            result = AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            opType = request.operationType,
                        )
                        throw AlchemyFiltersError.ExcessiveUseError(result.error.message)
                    }
                }
            }

            is UploadResult.Success -> {
                AiFilterCommonAnalyticEvents.logPhotoUploadFinished(
                    result = AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    opType = request.operationType,
                )
                result
            }
        }
    }

    /**
     * Order: signed URL, then processing and upload launched in parallel, then state polling, then
     * the filter fetch. Every thrown error ends as Failed and is never rethrown, so callers only
     * have to check the result type.
     */
    suspend fun <T> getFilters(request: AlchemyFiltersRequest.Custom): AlchemyFiltersResult<T> = withContext(Dispatchers.IO) {
        try {
            // coroutineScope makes both launched jobs children of this block. The block does not
            // return until both have finished, and an exception in either one cancels the polling
            // and is rethrown to the catch blocks below.
            coroutineScope {
            val signedUrlResult = getSignedURLOrError(request)
            val signedUrlResponse = signedUrlResult.data
            // A missing correlation id or upload url stops the request before any processing or
            // upload starts.
            val correlationId = signedUrlResponse.correlationId ?: throw AlchemyFiltersError.Error("Correlation id is null")
            val uploadUrl = signedUrlResponse.uploadUrl ?: throw AlchemyFiltersError.Error("Upload url is null")

            // Processing and upload run alongside the state polling below.
            launch {
                // This job is a child of the enclosing scope. It runs alongside the polling
                // below, which does not wait for it before it starts.
                processingRepository.process(request.fileKey, correlationId)
            }
            // An upload failure thrown in this child cancels the whole scope, including the state
            // polling that is running at the same time.
            launch {
                // The url from the signed URL response is the upload target.
                uploadImageOrError(uploadUrl, request)
            }

            // Polling starts right after both launches, with no wait for the upload. The two may
            // end in either order.
            val fetchStateResult = fetchStateOrError(correlationId, request)
            // A successful fetch whose context is null still counts as a failure.
            val filtersContext = fetchStateResult.data ?: throw AlchemyFiltersError.Error("Filters context is null")

            // The filters are requested only after the ready state has arrived. The source is
            // built from the request's remote key, asset name and type.
            val filtersResult = getCustomV3FiltersOrError<T>(AlchemyFiltersRepositoryRequest.Source.Custom(request.remoteKey, request.assetName, request.type))
            // Even after this value is built, the scope waits for the processing and upload jobs
            // to finish before getFilters returns it.
            AlchemyFiltersResult.Success(filtersContext, filtersResult.categoryData)
            }
        } catch (e: AlchemyFiltersError) {
            // Errors from the step methods were already sent to analytics. Here they are logged
            // once more and returned unchanged inside Failed.
            logger.log(EraserEvent.Error(e))
            AlchemyFiltersResult.Failed(e)
        } catch (e: Exception) {
            // Any other exception becomes a generic error, with a fallback message when it has
            // none, so Failed always holds an AlchemyFiltersError.
            logger.log(EraserEvent.Error(e))
            AlchemyFiltersResult.Failed(AlchemyFiltersError.Error(e.message ?: "filters error"))
        }
    }
}
