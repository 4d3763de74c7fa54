/*
 * Fetches a named state from an Apollo source, a remote HTTPS source, or both raced together, and
 * returns one StateFetchResult. fetchState builds one or two cold flows through local helpers and
 * chooses them by the request's PollingMode. Each flow emits exactly one value and is collected
 * only up to its first value. Each helper maps its source's result into a StateFetchResult and
 * tags the origin with that source's own elapsed time: Fetching for Apollo and Fetched for HTTPS.
 * When network analytics tracking is on, the overall duration and an outcome status are logged
 * after the result is chosen.
 */
package com.elvalia.aifilterslib.core.repository.statefetch

import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.datasource.graphql.statefetch.StateFetchApolloDataSource
import com.elvalia.aifilterslib.core.datasource.graphql.statefetch.StateFetchApolloDataSourceRequest
import com.elvalia.aifilterslib.core.datasource.graphql.statefetch.StateFetchApolloResult
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchRemoteDataSourceRequest
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchRemoteResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import logging.TimingLogger
import logging3.AlreRixErrorLogger
import logging3.EraserEvent

class StateFetchRepository internal constructor(
    private val stateFetchRemoteDataSource: StateFetchRemoteDataSource,
    private val stateFetchApolloDataSource: StateFetchApolloDataSource,
    private val logger: AlreRixErrorLogger,
    private val alreRixConfig: AlreRixConfig
) {
    /**
     * Suspends until the selected sources produce a first result. Exceptions thrown by a data
     * source are not caught here, so they reach the caller through first().
     */
    suspend fun <T> fetchState(
        request: StateFetchRepositoryRequest<T>
    ): StateFetchResult<T> {

        logger.log(EraserEvent.DebugEvent("Source selection: ${request.sourceSelection::class.java.simpleName}"))

        // Taken before any fetch begins, so the analytics duration covers source selection, the
        // fetches and the mapping, not just one source's elapsed time.
        val start = System.currentTimeMillis()

        // Nothing runs until the flow is collected. In the merged mode, collection starts this
        // source alongside the HTTPS one.
        fun fetchFromApollo(): Flow<StateFetchResult<T>> {
            return flow<StateFetchResult<T>> {
                val startTimeFetchingApollo = System.currentTimeMillis()
                // Only correlation ID, state name, response type and filter are passed on. The
                // app, operation, image and polling fields are used only on the HTTPS path.
                val static = StateFetchApolloDataSourceRequest(
                    correlationID = request.correlationId,
                    stateName = request.stateName,
                    responseType = request.responseType,
                    filter = request.filter
                )

                val result = stateFetchApolloDataSource.fetchState(static)
                val fetchState = when (result) {
                    is StateFetchApolloResult.Failed -> {
                        // The elapsed time is measured from this flow's own start. For example, a
                        // call that begins at 1000 ms and returns at 1250 ms gives Fetching(250).
                        StateFetchResult.Failed(
                            error = result.error,
                            origin = FetchState.Fetching(System.currentTimeMillis() - startTimeFetchingApollo)
                        )
                    }

                    is StateFetchApolloResult.Success -> {
                        StateFetchResult.Success(process = result.data.process,
                            signedUrls = result.data.signedUrls,
                            data = result.data.context,
                            origin = FetchState.Fetching(System.currentTimeMillis() - startTimeFetchingApollo))
                    }
                }

                // This is logged before emit, so it appears even when another source has already
                // won the race.
                logger.log(EraserEvent.DebugEvent("Check Effects: Fetched from Apollo source. $fetchState"))
                emit(fetchState)
            }

        }

        // The polling settings are passed straight through to the remote data source, which
        // performs any repeated polling itself.
        fun fetchFromAPI(
            pollingCount: Int,
            pollingInterval: Long,
            startDelay: Long
        ): Flow<StateFetchResult<T>> {

            return flow<StateFetchResult<T>> {
                val startTimeFetchingApi = System.currentTimeMillis()

                // Combines the caller's request fields with the polling settings given to this
                // helper.
                val request = StateFetchRemoteDataSourceRequest(
                    appID = request.appId,
                    appPlatform = request.appPlatform,
                    operationType = request.operationType,
                    correlationID = request.correlationId,
                    stateName = request.stateName,
                    responseType = request.responseType,
                    filter = request.filter,
                    pollingCount = pollingCount,
                    pollingInterval = pollingInterval,
                    startDelay = startDelay,
                    imageId = request.imageId
                )

                val result = stateFetchRemoteDataSource.fetchState(request)
                val fetchState = when (result) {
                    is StateFetchRemoteResult.Failed -> {
                        // Uses the Fetched origin, so callers can tell an HTTPS result from an
                        // Apollo one, which is tagged Fetching.
                        StateFetchResult.Failed(
                            error = result.error,
                            origin = FetchState.Fetched(System.currentTimeMillis() - startTimeFetchingApi)

                        )
                    }

                    is StateFetchRemoteResult.Success -> {
                        StateFetchResult.Success(
                            process = result.process,
                            signedUrls = result.signedUrls,
                            data = result.data,
                            origin = FetchState.Fetched(System.currentTimeMillis() - startTimeFetchingApi)
                        )
                    }
                }

                logger.log(EraserEvent.DebugEvent("State Fetch: Fetched from remote source. $fetchState"))

                emit(fetchState)
            }

        }

        // In the merged mode, the HTTPS start delay is set to the polling interval, whereas
        // HttpsOnly uses 0. first() takes whichever value arrives first, whether success or
        // failure, and cancels the rest of the collection.
        val resultFlow = when (val sourceSelection = request.sourceSelection) {
            is PollingMode.ApolloAndHttps -> {
                // Both sources run at once; the first emitted result is taken.
                listOf(
                    fetchFromApollo(),
                    fetchFromAPI(
                        pollingCount = sourceSelection.httpsPollingCount,
                        pollingInterval = sourceSelection.httpsPollingInterval,
                        startDelay = sourceSelection.httpsPollingInterval
                    )
                )
                    .merge()
            }

            is PollingMode.ApolloOnly -> {
                // With a single source, first() simply waits for its one emission.
                fetchFromApollo()
            }

            is PollingMode.HttpsOnly -> {
                // The HTTPS source starts without delay because no Apollo source is racing it.
                fetchFromAPI(
                    pollingCount = sourceSelection.httpsPollingCount,
                    pollingInterval = sourceSelection.httpsPollingInterval,
                    startDelay = 0
                )
            }
        }.first()

        // The result is already fixed at this point, so the logging can only add time to the call
        // and cannot change what is returned.
        if (alreRixConfig.trackNetworkAnalytics) {
            TimingLogger.log(
                requestType = "state_fetch",
                operationType = request.operationType,
                status = when (resultFlow) {
                    is StateFetchResult.Failed -> {
                        // Each failure error type is mapped to its own status label, and any
                        // success is reported as "success".
                        when (resultFlow.error) {
                            is SubscribeEventError.NoFaceFoundError -> {
                                "noFaceFound"

                            }

                            is SubscribeEventError.ViolenceError -> {
                                "violence"
                            }

                            is SubscribeEventError.Error -> {
                                "error"
                            }
                        }
                    }

                    is StateFetchResult.Success -> {
                        "success"
                    }
                },
                durationMs = System.currentTimeMillis() - start
            )
        }
        // Returns exactly the first emitted value, unchanged by the logging step.
        return resultFlow
    }

}
