/*
 * Applies a filter by sending an apply request to a remote data source while polling a state
 * repository for the resulting image, then turns both outcomes into a Success or Failed result.
 * The correlation ID from the processing data links the apply request to the polled state, so
 * applyFilter checks it before starting either call. Both calls run as sibling coroutines in one
 * coroutineScope. Each helper reports failure by throwing an AlchemyApplyFilterError, which
 * applyFilter catches, logs and returns as Failed. Each helper also logs an analytics finish event
 * before it returns or throws.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter

import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.repository.statefetch.PollingMode
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepositoryRequest
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.AlchemyApplyFilterAPIError
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.AlchemyApplyFilterRemoteDataSource
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.ApplyFilterRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.ApplyFilterResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.error.AlchemyApplyFilterError
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.model.AlchemyApplyFilterContext
import alchemy.filters.AlchemyFiltersProcessingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AlreRixErrorLogger
import logging3.EraserEvent
import processing.ProcessingRepository

internal class AlchemyApplyFilterUseCase(
    private val stateFetchRepository: StateFetchRepository,
    private val applyFilterRemoteDataSource: AlchemyApplyFilterRemoteDataSource,
    private val processingRepository: ProcessingRepository,
    private val logger: AlreRixErrorLogger,
    private val config: AlreRixConfig
) {

    /**
     * Runs on the IO dispatcher. The returned image ID and URL come only from the polled state;
     * the success value of the apply call is dropped by launch. If either coroutine throws, the
     * whole call returns Failed, even when the other one succeeded.
     */
    suspend fun applyFilter(request: AlchemyApplyFilterUseCaseRequest): AlchemyApplyFilterResult =
        withContext(Dispatchers.IO) {
            try {
                val processingEffectData = processingRepository.getProcessingData()
                // A null or empty correlation ID stops the call here, before any network request
                // is sent or any analytics event is logged.
                if (processingEffectData.correlationID.isNullOrEmpty()) {
                    throw AlchemyApplyFilterError.Error("Processing data is empty.")
                }

                // Send the apply request concurrently while polling for its state.
                val stateFetchResult = coroutineScope {
                    // This child runs in the enclosing coroutineScope, so applyFilter does not return
                    // until the apply request has also finished. Its failure cancels polling and is
                    // rethrown from coroutineScope, where it is turned into a Failed result.
                    launch {
                        applyFilterInternallyOrError(request, processingEffectData)
                    }

                    fetchStateOrError(request, processingEffectData)
                }

                // A successful poll whose data has no imageId still fails the call, even though
                // the apply request itself succeeded.
                val imageId =
                    stateFetchResult.data?.imageId
                        ?: throw AlchemyApplyFilterError.Error("Empty image id returned from state fetch.")
                // Only the first signed URL is used. A null or empty signedUrls list gives an
                // empty string instead of a failure, so the result can be Success("f1", "img9",
                // "").
                return@withContext AlchemyApplyFilterResult.Success(
                    request.filterId,
                    imageId,
                    stateFetchResult.signedUrls?.firstOrNull() ?: ""
                )
            } catch (alchemyApplyFilterError: AlchemyApplyFilterError) {
                // Errors thrown by either helper reach this branch unchanged, so an
                // ExcessiveUseError keeps its own type for the caller.
                logger.log(EraserEvent.Error(alchemyApplyFilterError))
                return@withContext AlchemyApplyFilterResult.Failed(alchemyApplyFilterError)
            } catch (exception: Exception) {
                // Any other exception, such as the plain Exception thrown for a null correlation
                // ID in fetchStateOrError, is wrapped in a generic Error that carries only its
                // message.
                logger.log(EraserEvent.Error(exception))
                return@withContext AlchemyApplyFilterResult.Failed(
                    AlchemyApplyFilterError.Error(
                        exception.message
                    )
                )
            }
        }

    /**
     * Builds the remote request from the caller's request plus the correlation ID. It returns the
     * success result and turns each API error into a thrown AlchemyApplyFilterError of the
     * matching kind.
     */
    private suspend fun applyFilterInternallyOrError(
        request: AlchemyApplyFilterUseCaseRequest,
        processingEffectData: AlchemyFiltersProcessingData
    ): ApplyFilterResult.Success {
        val applyFilterRequest = ApplyFilterRequest(
            appId = request.appId,
            appPlatform = request.appPlatform,
            correlationId = processingEffectData.correlationID,
            invoiceToken = request.invoiceToken,
            operationType = request.operationType,
            filterId = request.filterId,
            imageId = request.imageId
        )

        return when (val applyFilterResult = applyFilterRemoteDataSource.applyFilter(
            applyFilterRequest
        )) {
            is ApplyFilterResult.Failed -> {
                // This branch covers both API error types. Error is logged as UNKNOWN_ERROR and
                // ExcessiveUseError as EXCESSIVE_USE, and each is rethrown with its full message.
                when (val alreRixApplyFilterError = applyFilterResult.error) {
                    is AlchemyApplyFilterAPIError.Error -> {
                        AiFilterCommonAnalyticEvents.logApplyFilterFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                            request.operationType
                        )
                        throw AlchemyApplyFilterError.Error(alreRixApplyFilterError.asFullMessage())
                    }

                    is AlchemyApplyFilterAPIError.ExcessiveUseError -> {
                        AiFilterCommonAnalyticEvents.logApplyFilterFinished(
                            AiFilterCommonAnalyticEvents.EventResultType.EXCESSIVE_USE,
                            request.operationType
                        )
                        throw AlchemyApplyFilterError.ExcessiveUseError(alreRixApplyFilterError.asFullMessage())
                    }
                }
            }

            is ApplyFilterResult.Success -> {
                // apply logs the SUCCESS event and then returns the same result object unchanged.
                return applyFilterResult.apply {
                    AiFilterCommonAnalyticEvents.logApplyFilterFinished(
                        AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                        request.operationType
                    )
                }
            }
        }
    }

    /**
     * Polls for the named state through both Apollo and HTTPS, using the interval and repeat count
     * from the config. It returns the success result, typed to AlchemyApplyFilterContext, so that
     * applyFilter can read imageId and signedUrls from it.
     */
    private suspend fun fetchStateOrError(
        request: AlchemyApplyFilterUseCaseRequest,
        processingEffectData: AlchemyFiltersProcessingData
    ): StateFetchResult.Success<AlchemyApplyFilterContext> {
        val stateFetchRequest = StateFetchRepositoryRequest(
            appId = request.appId,
            appPlatform = request.appPlatform,
            operationType = request.operationType,
            correlationId = processingEffectData.correlationID
                ?: throw kotlin.Exception("correlation ID can not be empty"),
            stateName = request.stateName,
            responseType = AlchemyApplyFilterContext::class.java,
            sourceSelection = PollingMode.ApolloAndHttps(
                config.pollingConfig.repeatIntervalInMillis,
                config.pollingConfig.repeatCount
            )
        )

        val fetchState = stateFetchRepository.fetchState(stateFetchRequest)
        // The debug log comes before the branch, so both failed and successful poll results are
        // recorded.
        logger.log(EraserEvent.DebugEvent("Apply filter result: $fetchState"))

        return when (fetchState) {
            is StateFetchResult.Failed -> {
                // The poll outcome is reported as a creation-finished event, separate from the
                // apply-filter-finished event logged by applyFilterInternallyOrError.
                AiFilterCommonAnalyticEvents.logCreationFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                    request.operationType,
                )
                throw AlchemyApplyFilterError.Error(fetchState.error.asFullMessage())
            }

            is StateFetchResult.Success -> {
                AiFilterCommonAnalyticEvents.logCreationFinished(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    request.operationType,
                )
                fetchState
            }
        }
    }
}
