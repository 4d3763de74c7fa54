/*
 * Runs a filter application and a state fetch at the same time inside one coroutine scope, then
 * reads the image ID and the first signed URL from the fetched state. applyFilter launches
 * applyFilterInternallyOrError as a child coroutine and calls fetchStateOrError on the calling
 * coroutine. The scope returns only after both have finished. The filter path times its call,
 * builds an analytics payload and sends a success result event. Exceptions raised in the try block
 * are turned into error events instead of being rethrown.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter

import com.elvalia.adlib.MapHelper
import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter.ApplyFilterState
import com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter.error.ApplyFilterError
import com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter.model.ApplyFilterContext
import eventutils.MapUtils
import miletia.FiltersProcessingData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging3.EraserEvent
import net.elvalia.analyticslib.eventbox.EventBox

class ApplyFilterUseCase() {

    suspend fun applyFilter(request: ApplyFilterUseCaseRequest) {
        coroutineScope {
            try {
                val currentProcessingData: FiltersProcessingData = null!!
                // A null and an empty correlation ID are both rejected here. So the null check in
                // fetchStateOrError only matters when that method is called some other way.
                if (currentProcessingData.correlationID.isNullOrEmpty()) {
                    throw ApplyFilterError.Error("Processing data is empty.")
                }

                // Applies the filter in parallel while the state is being fetched.
                launch {
                    try {
                        applyFilterInternallyOrError(request, currentProcessingData)
                    } catch (e: Exception) {
                        EraserEvent.ErrorEvent(e)
                    }
                }

                // The cast assumes a Success result. Any other StateFetchResult subtype raises
                // ClassCastException, which the generic Exception catch below handles.
                val stateFetchResult =
                    fetchStateOrError(request, currentProcessingData) as StateFetchResult.Success<ApplyFilterContext>

                val imageId = stateFetchResult.data?.imageId
                    ?: throw ApplyFilterError.Error("Empty image id returned from state fetch.")

                // Uses an empty string when signedUrls is null or has no entries.
                val appliedFilterUrl = stateFetchResult.signedUrls?.firstOrNull() ?: ""
            } catch (t: ApplyFilterError) {
                EraserEvent.ErrorEvent(t)
            } catch (e: Exception) {
                EraserEvent.ErrorEvent(e)
            }
        }
    }

    private suspend fun applyFilterInternallyOrError(
        request: ApplyFilterUseCaseRequest,
        currentProcessingData: FiltersProcessingData
    ): ApplyFilterState.Completed {
        // The elapsed milliseconds around the state call are stored as "timePassed" in the event
        // data.
        val startTime = System.currentTimeMillis()
        EraserEvent.DebugEvent("Applying Effect...")
        val applyFilterState: ApplyFilterState = null!!
        val timePassed = System.currentTimeMillis() - startTime

        val initialEventData = emptyMap<String, Any?>()
        val payloadSource = MapHelper.buildEventPayload(
            "apply_filter_url",
            "eventName",
            initialEventData,
            "eventData",
            "payload"
        )
        val eventData = LinkedHashMap<String, Any?>()
        // The payload comes from merging the empty initial data with payloadSource. The timing and
        // result keys are added to eventData afterwards.
        val payload = MapUtils.mergeEventData(eventData, initialEventData, payloadSource)
        eventData["timePassed"] = timePassed
        // Only Completed gives a result string, "success". The Error branch throws
        // NoWhenBranchMatchedException.
        eventData["result"] = when (applyFilterState) {
            is ApplyFilterState.Error -> throw NoWhenBranchMatchedException()
            is ApplyFilterState.Completed -> "success"
        }
        val errorCode: String? = when (applyFilterState) {
            is ApplyFilterState.Error -> throw NoWhenBranchMatchedException()
            is ApplyFilterState.Completed -> null
        }
        if (errorCode != null) {
            eventData["error_code"] = errorCode
        }
        EventBox.track("apply_filter_url", eventData, payload)

        when (applyFilterState) {
            is ApplyFilterState.Completed -> {
                // The result event carries request.operationType, which may be null because the
                // request field defaults to null.
                AiFilterCommonAnalyticEvents.sendResultEvent(
                    AiFilterCommonAnalyticEvents.EventResultType.SUCCESS,
                    request.operationType
                )
                return applyFilterState
            }

            is ApplyFilterState.Error -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun fetchStateOrError(
        request: ApplyFilterUseCaseRequest,
        processingData: FiltersProcessingData
    ): StateFetchResult<ApplyFilterContext> {

        // A null correlation ID throws a plain Exception, not ApplyFilterError, so the caller
        // reaches its generic Exception catch.
        val correlationID = processingData.correlationID
            ?: throw Exception("correlation ID can not be empty")

        val stateFetchResult = null!!
        EraserEvent.DebugEvent("Apply filter result: $stateFetchResult")
        return stateFetchResult
    }

}
