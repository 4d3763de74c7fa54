/*
 * Applies an AI effect by posting the request remotely, then fetching the processing state
 * filtered to that effect, and merges both into one result. Both private helpers report failure by
 * throwing. applyMelriVan catches ApplyMelriVanError, logs it and returns Failed. The correlation
 * ID from the processing data is checked first, because the state fetch is keyed by it.
 */
package com.elvalia.aifilterslib.operations.melrivan.usecase.apply

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRequest
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect.ApplyMelriVanRemoteDataSource
import com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect.ApplyMelriVanResult as RemoteApplyMelriVanResult
import com.elvalia.aifilterslib.operations.melrivan.usecase.apply.error.ApplyMelriVanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogEvent
import logging.Logger
import processing.ProcessingData
import processing.ProcessingDataProvider
import state.StateItem

class ApplyMelriVanUseCase(
    private val processingDataProvider: ProcessingDataProvider,
    private val applyMelriVanRemoteDataSource: ApplyMelriVanRemoteDataSource,
    private val stateFetchRepository: StateFetchRepository,
    private val logger: Logger
) {

    /**
     * Runs on the IO dispatcher. The remote apply completes before the state fetch starts, so
     * state is requested only after the post succeeded.
     */
    suspend fun applyMelriVan(request: ApplyEffectUseCase): ApplyMelriVanResult =
        withContext(Dispatchers.IO) {
            try {
                val processingData = processingDataProvider.getProcessingData()
                // A null or empty correlation ID fails early, before any network call.
                if (processingData.correlationId.isNullOrEmpty()) {
                    return@withContext ApplyMelriVanResult.Failed(
                        ApplyMelriVanError.Error("Processing data is empty.")
                    )
                }

                val applyMelriVanResult = applyEffectInternallyOrError(request)
                val fetchedState = fetchStateOrError(request, processingData)

                // If the fetched state has no result URLs, the URL falls back to an empty string,
                // while imageId still comes from the apply response.
                ApplyMelriVanResult.Success(
                    appliedEffectUrl = fetchedState.resultUrls?.firstOrNull() ?: "",
                    imageId = applyMelriVanResult.imageId
                )
            } catch (e: ApplyMelriVanError) {
                // Only ApplyMelriVanError is turned into Failed; other exception types propagate
                // to the caller.
                logger.log(LogEvent.Error(e))
                ApplyMelriVanResult.Failed(e)
            }
        }

    private suspend fun applyEffectInternallyOrError(
        request: ApplyEffectUseCase
    ): RemoteApplyMelriVanResult.Success {
        logger.log(LogEvent.Debug("Applying Effect..."))

        val applyMelriVanResult = applyMelriVanRemoteDataSource.postMultipartRequest(request)

        return when (applyMelriVanResult) {
            is RemoteApplyMelriVanResult.Failed -> {
                // A failed post aborts the whole use case by rethrowing the stored exception.
                throw applyMelriVanResult.exception
            }
            is RemoteApplyMelriVanResult.Success -> {
                // The analytics success event is sent only on this branch, so a failed post emits
                // no event here.
                AiFilterCommonAnalyticEvents.sendApplyEffectEvent(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    request.effectId
                )
                applyMelriVanResult
            }
        }
    }

    private suspend fun fetchStateOrError(
        request: ApplyEffectUseCase,
        processingData: ProcessingData
    ): StateFetchResult.Success {
        // When called from applyMelriVan, this is non-null, since null and empty IDs were already
        // rejected there.
        val correlationId = processingData.correlationId
            ?: throw Exception("correlation ID can not be empty")

        // Only states that belong to the requested effect are accepted.
        val repositoryRequest = StateFetchRequest(correlationId) { item: StateItem ->
            item.metadata?.effectId == request.effectId
        }

        val result = stateFetchRepository.fetchState(repositoryRequest)
        logger.log(LogEvent.Debug("Apply Effect Result: $result"))

        // A Failed result is turned into a throw of its error, which applyMelriVan's handler then
        // processes.
        return when (result) {
            is StateFetchResult.Success -> result
            is StateFetchResult.Failed -> throw result.error
        }
    }
}
