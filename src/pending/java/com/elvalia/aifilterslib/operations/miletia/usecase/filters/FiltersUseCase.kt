/*
 * Runs a remote filter job for one image and turns every Exception into an Error result instead of
 * throwing it. Each public method first obtains a signed URL result holding a correlation id and
 * an upload URL. Inside a nested coroutine scope, it then starts processing and uploads the image
 * in two parallel children while fetching state by that same correlation id. Once state yields a
 * FiltersReadyContext, the V3, V4 and custom V3 variants also request filters with it, and the
 * outcome is wrapped as Success with the context or as Error. The private OrError helpers turn any
 * non-Success repository result into a FiltersError whose message is that result's text.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import com.elvalia.aifilterslib.core.repository.signedurl.SignedUrlRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedUrlResult
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.miletia.repository.filters.CustomV3FiltersResponse
import com.elvalia.aifilterslib.operations.miletia.repository.filters.FiltersRepository
import com.elvalia.aifilterslib.operations.miletia.repository.filters.V3FiltersResponse
import com.elvalia.aifilterslib.operations.miletia.repository.filters.V4FiltersResponse
import com.elvalia.aifilterslib.operations.miletia.usecase.filters.error.FiltersError
import com.elvalia.aifilterslib.operations.miletia.usecase.filters.model.FiltersReadyContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.LogEvent
import logging.Logger
import signedurl.SignedUrlData

/**
 * Keeps no state of its own beyond the injected repositories and logger, so each call's
 * correlation id lives only within that call.
 */
class FiltersUseCase(
    private val signedUrlRepository: SignedUrlRepository,
    private val stateFetchRepository: StateFetchRepository,
    private val filtersRepository: FiltersRepository,
    private val logger: Logger
) {

    /**
     * Returns Success with the ready context alone and makes no filter request afterwards; a null
     * correlation id, upload URL or state data is logged and returned as FaceDetailsResult.Error.
     */
    suspend fun getFaceDetails(request: FiltersRequest.FaceDetails): FaceDetailsResult = coroutineScope {
        try {
            val signedURLResult = getSignedURLOrError()
            // Both values are checked before any child starts, so a missing one fails without a
            // start call or an upload.
            if (signedURLResult.data.correlationId == null) {
                throw FiltersError.Error("Correlation id is null")
            }
            if (signedURLResult.data.uploadUrl == null) {
                throw FiltersError.Error("Upload url is null")
            }
            // Processing is started and the image is uploaded in parallel.
            // The state is polled by the same correlation id that the start call was given. This
            // is what ties the parallel start and upload to this fetch.
            val stateResult = coroutineScope {
                // The nested scope returns only after both launched children finish, so the state
                // is not passed on while the start or the upload is still running. If either child
                // throws, the scope cancels the rest and rethrows into the try.
                launch {
                    filtersRepository.startFilters(request, signedURLResult.data.correlationId)
                }
                launch {
                    uploadImageOrError(signedURLResult.data.uploadUrl)
                }
                // The state fetch runs in the scope's own body, concurrently with the two
                // children; its value becomes the scope's result.
                fetchStateOrError(signedURLResult.data.correlationId)
            }
            // A Success state can still carry null data, because its type argument is nullable;
            // that case is turned into an error here.
            if (stateResult.data == null) {
                throw FiltersError.Error("Filters context is null")
            }
            FaceDetailsResult.Success(stateResult.data)
        } catch (e: FiltersError) {
            logger.log(LogEvent.Error(e))
            FaceDetailsResult.Error(e)
        } catch (e: Exception) {
            logger.log(LogEvent.Error(e))
            FaceDetailsResult.Error(e)
        }
    }

    /**
     * Uses the same signed URL, start, upload and state sequence as getFaceDetails, then makes a
     * custom V3 filters request with the ready context, using Any as the type argument.
     */
    suspend fun getCustomV3Filters(request: FiltersRequest.CustomV3): CustomV3FiltersResult<Any> = coroutineScope {
        try {
            val signedURLResult = getSignedURLOrError()
            if (signedURLResult.data.correlationId == null) {
                throw FiltersError.Error("Correlation id is null")
            }
            if (signedURLResult.data.uploadUrl == null) {
                throw FiltersError.Error("Upload url is null")
            }
            val stateResult = coroutineScope {
                launch {
                    filtersRepository.startFilters(request, signedURLResult.data.correlationId)
                }
                launch {
                    uploadImageOrError(signedURLResult.data.uploadUrl)
                }
                fetchStateOrError(signedURLResult.data.correlationId)
            }
            if (stateResult.data == null) {
                throw FiltersError.Error("Filters context is null")
            }
            // The response is not kept; this call only throws FiltersError on a non-Success
            // response, so Success holds just the context.
            getCustomV3FiltersOrError<Any>(request, stateResult.data)
            CustomV3FiltersResult.Success(stateResult.data)
        } catch (e: FiltersError) {
            logger.log(LogEvent.Error(e))
            CustomV3FiltersResult.Error(e)
        } catch (e: Exception) {
            logger.log(LogEvent.Error(e))
            CustomV3FiltersResult.Error(e)
        }
    }

    /**
     * Runs the shared sequence, then requests V3 filters; that request can start only after state
     * yields a non-null context, because it needs that context.
     */
    suspend fun getV3Filters(request: FiltersRequest.Filters): V3FiltersResult = coroutineScope {
        try {
            val signedURLResult = getSignedURLOrError()
            if (signedURLResult.data.correlationId == null) {
                throw FiltersError.Error("Correlation id is null")
            }
            if (signedURLResult.data.uploadUrl == null) {
                throw FiltersError.Error("Upload url is null")
            }
            val stateResult = coroutineScope {
                launch {
                    filtersRepository.startFilters(request, signedURLResult.data.correlationId)
                }
                launch {
                    uploadImageOrError(signedURLResult.data.uploadUrl)
                }
                fetchStateOrError(signedURLResult.data.correlationId)
            }
            if (stateResult.data == null) {
                throw FiltersError.Error("Filters context is null")
            }
            // Throws on a non-Success V3 response; the response itself is not part of the returned
            // Success.
            getV3FiltersOrError(request, stateResult.data)
            V3FiltersResult.Success(stateResult.data)
        } catch (e: FiltersError) {
            logger.log(LogEvent.Error(e))
            V3FiltersResult.Error(e)
        } catch (e: Exception) {
            logger.log(LogEvent.Error(e))
            V3FiltersResult.Error(e)
        }
    }

    /**
     * Runs the same flow as getV3Filters but calls the V4 repository method; both take
     * FiltersRequest.Filters, so the same request can go to either.
     */
    suspend fun getV4Filters(request: FiltersRequest.Filters): V4FiltersResult = coroutineScope {
        try {
            val signedURLResult = getSignedURLOrError()
            if (signedURLResult.data.correlationId == null) {
                throw FiltersError.Error("Correlation id is null")
            }
            if (signedURLResult.data.uploadUrl == null) {
                throw FiltersError.Error("Upload url is null")
            }
            val stateResult = coroutineScope {
                launch {
                    filtersRepository.startFilters(request, signedURLResult.data.correlationId)
                }
                launch {
                    uploadImageOrError(signedURLResult.data.uploadUrl)
                }
                fetchStateOrError(signedURLResult.data.correlationId)
            }
            if (stateResult.data == null) {
                throw FiltersError.Error("Filters context is null")
            }
            // Throws on a non-Success V4 response; only the context is returned.
            getV4FiltersOrError(request, stateResult.data)
            V4FiltersResult.Success(stateResult.data)
        } catch (e: FiltersError) {
            logger.log(LogEvent.Error(e))
            V4FiltersResult.Error(e)
        } catch (e: Exception) {
            logger.log(LogEvent.Error(e))
            V4FiltersResult.Error(e)
        }
    }

    /**
     * A non-Success signed URL result becomes a FiltersError whose message is that result's
     * toString. The cast checks only the Success class, since its type argument is erased at
     * runtime.
     */
    private suspend fun getSignedURLOrError(): SignedUrlResult.Success<SignedUrlData> {
        val result = signedUrlRepository.getSignedUrl()
        return result as? SignedUrlResult.Success<SignedUrlData> ?: throw FiltersError.Error(result.toString())
    }

    /**
     * Passes the upload URL on; a failure reaches the caller only as an exception thrown by
     * uploadImage, which cancels the sibling start and state fetch.
     */
    private suspend fun uploadImageOrError(
        uploadUrl: String
    ) {
        signedUrlRepository.uploadImage(uploadUrl)
    }

    /**
     * Fetches state by correlation id; a non-Success result is raised as FiltersError with its
     * text, while a Success holding null data is left for the callers to check.
     */
    private suspend fun fetchStateOrError(correlationId: String): StateFetchResult.Success<FiltersReadyContext?> {
        val result = stateFetchRepository.fetchState(correlationId)
        return result as? StateFetchResult.Success<FiltersReadyContext?> ?: throw FiltersError.Error(result.toString())
    }

    /**
     * Logs the raw response before checking it, so a failed response is recorded here as a message
     * and again as an error by the public method's catch.
     */
    private suspend fun <T> getCustomV3FiltersOrError(
        request: FiltersRequest.CustomV3,
        context: FiltersReadyContext
    ): CustomV3FiltersResponse.Success<T> {
        val result = filtersRepository.getCustomV3Filters<T>(request, context)
        logger.log(LogEvent.Message("Get effect result: $result"))
        return result as? CustomV3FiltersResponse.Success<T> ?: throw FiltersError.Error(result.toString())
    }

    /**
     * Uses the same log-then-cast pattern for V3; the cast checks only the Success class.
     */
    private suspend fun getV3FiltersOrError(
        request: FiltersRequest.Filters,
        context: FiltersReadyContext
    ): V3FiltersResponse.Success {
        val result = filtersRepository.getV3Filters(request, context)
        logger.log(LogEvent.Message("Get effect result: $result"))
        return result as? V3FiltersResponse.Success ?: throw FiltersError.Error(result.toString())
    }

    /**
     * Uses the same log-then-cast pattern for the V4 response.
     */
    private suspend fun getV4FiltersOrError(
        request: FiltersRequest.Filters,
        context: FiltersReadyContext
    ): V4FiltersResponse.Success {
        val result = filtersRepository.getV4Filters(request, context)
        logger.log(LogEvent.Message("Get effect result: $result"))
        return result as? V4FiltersResponse.Success ?: throw FiltersError.Error(result.toString())
    }
}
