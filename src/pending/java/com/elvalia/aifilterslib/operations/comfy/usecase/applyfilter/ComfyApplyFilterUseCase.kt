/*
 * Applies a Comfy filter to an already prepared processing session and returns the resulting image
 * URL. applyFilter reads the shared processing data and starts the remote apply call in a child
 * coroutine. While that call runs, it fetches the state keyed by the same correlation id. Failures
 * from the state fetch are logged and returned as Result.failure, while the apply call logs
 * analytics only on success.
 */
package com.elvalia.aifilterslib.operations.comfy.usecase.applyfilter

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.comfy.datasource.remote.applyfilter.ComfyApplyFilterRemoteDataSource
import com.elvalia.aifilterslib.operations.comfy.datasource.remote.applyfilter.ComfyApplyFilterResult
import com.elvalia.aifilterslib.operations.comfy.usecase.applyfilter.error.ComfyApplyFilterError
import com.elvalia.aifilterslib.operations.comfy.usecase.applyfilter.model.ComfyApplyFilterContext
import com.elvalia.aifilterslib.operations.comfy.usecase.applyfilter.model.ComfyApplyFilterUseCaseResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.LogEvent
import logging.Logger
import comfy.processing.ComfyFiltersProcessingData
import processing.ProcessingDataRepository

internal class ComfyApplyFilterUseCase(
    private val processingDataRepository: ProcessingDataRepository,
    private val applyFilterRemoteDataSource: ComfyApplyFilterRemoteDataSource,
    private val stateFetchRepository: StateFetchRepository,
    private val logger: Logger
) {

    suspend fun applyFilter(request: ComfyApplyFilterUseCaseRequest): Result<ComfyApplyFilterUseCaseResponse> = try {
        coroutineScope {
            try {
                // The correlation id from this data links the apply call and the state fetch; a
                // null or empty id fails here with ComfyApplyFilterError, which the first catch
                // turns into Result.failure.
                val processingData = processingDataRepository.getProcessingData()
                if (processingData.correlationId.isNullOrEmpty()) {
                    throw ComfyApplyFilterError.Error("Processing data is empty.")
                }
                // The filter is applied in the background while its state is polled.
                launch {
                    applyFilterInternallyOrError(request, processingData)
                }
                val state = fetchStateOrError(request, processingData)
                // Only the first result is used: for resultList [a, b] the URL is a, and null
                // data, a null list or an empty list gives an empty string rather than a failure.
                val appliedFilterUrl = state.data?.resultList?.firstOrNull() ?: ""
                Result.success(
                    ComfyApplyFilterUseCaseResponse(
                        inferenceId = request.inferenceId,
                        appliedFilterUrl = appliedFilterUrl
                    )
                )
            } catch (e: ComfyApplyFilterError) {
                logger.log(LogEvent.Error(e))
                Result.failure(e)
            } catch (e: Exception) {
                logger.log(LogEvent.Error(e))
                Result.failure(e)
            }
        }
    } catch (e: Exception) {
        logger.log(LogEvent.Error(e))
        Result.failure(e)
    }

    private suspend fun applyFilterInternallyOrError(
        request: ComfyApplyFilterUseCaseRequest,
        processingData: ComfyFiltersProcessingData
    ): ComfyApplyFilterResult.Success {

        // Analytics are logged only for Success; an Error result rethrows the throwable it
        // carries, which fails the launched job.
        when (val result = applyFilterRemoteDataSource.applyFilter(request.appId, processingData.correlationId)) {
            is ComfyApplyFilterResult.Success -> {
                AiFilterCommonAnalyticEvents.logApplyFilter(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    request.operationType
                )
                return result
            }
            is ComfyApplyFilterResult.Error -> throw result.error
        }
    }

    private suspend fun fetchStateOrError(
        request: ComfyApplyFilterUseCaseRequest,
        processingData: ComfyFiltersProcessingData
    ): StateFetchResult.Success<ComfyApplyFilterContext> {
        val correlationId = processingData.correlationId
            ?: throw Exception("correlation ID can not be empty")
        // The state is looked up by correlation id and request.stateName and decoded as
        // ComfyApplyFilterContext; every result, success or error, is logged before it is
        // unwrapped.
        val result = stateFetchRepository.fetchState<ComfyApplyFilterContext>(correlationId, request.stateName)
        logger.log(LogEvent.Info("Apply filter result: $result"))
        return when (result) {
            is StateFetchResult.Success -> result
            is StateFetchResult.Error -> throw result.error
        }
    }

}
