/*
 * Polls a remote state endpoint until a process reaches a requested subState, then parses that
 * process's context into the caller's type. fetchState waits startDelay, then calls
 * fetchStateInternally up to pollingCount times, pausing pollingInterval after each call. The
 * first non-null result is emitted, and first() then cancels the flow, so polling stops there.
 * fetchStateInternally returns Failed for an HTTP error, an empty body, an error state, violating
 * content, no face found or any exception but cancellation. It returns null while the target
 * subState is not reached or the filter rejects the data, and if every attempt gives null a
 * timeout Failed ends the run.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch

import com.google.gson.Gson
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscriptionCommonEventNames
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

class StateFetchRemoteDataSource(
    private val gson: Gson,
    private val stateFetchAPI: StateFetchApi,
    private val stateFetchURL: String,
) {

    private suspend fun <T> fetchStateInternally(request: StateFetchRemoteDataSourceRequest<T>): StateFetchRemoteResult<T>? {
        try {
            val response = stateFetchAPI.fetchState<T>(
                url = stateFetchURL,
                appID = request.appID,
                appPlatform = request.appPlatform,
                correlationID = request.correlationID,
                operationType = request.operationType,
                imageId = request.imageId,
            )

            // The code is read from the raw response so that each Failed below reports it,
            // including a successful response that carries an error state.
            val responseCode = response.raw().code

            if (!response.isSuccessful) {
                return StateFetchRemoteResult.Failed(
                    SubscribeEventError.Error(
                        message = "Failed to fetch state.",
                        code = responseCode
                    )
                )
            }

            val stateFetchApiResponse = response.body() ?: return StateFetchRemoteResult.Failed(
                SubscribeEventError.Error(
                    message = "Empty Body.",
                    code = responseCode
                )
            )

            val process = stateFetchApiResponse.data?.process

            // A null data or process matches none of these names, so it falls through to the
            // not-yet-reached null and polling goes on.
            val remoteError = process?.state == SubscriptionCommonEventNames.ERROR.eventName
            if (remoteError) {
                return StateFetchRemoteResult.Failed(
                    SubscribeEventError.Error(
                        message = "Can not process image.",
                        code = responseCode
                    )
                )
            }

            val subStateOfProcess = process?.subState

            // Content errors are checked before the target subState, so a violating or faceless
            // image fails at once instead of being polled until timeout.
            val violenceError =
                subStateOfProcess == SubscriptionCommonEventNames.VIOLATING_CONTENT_ERROR.eventName
            if (violenceError) {
                return StateFetchRemoteResult.Failed(
                    SubscribeEventError.ViolenceError(
                        message = "Violating content",
                        code = responseCode
                    )
                )
            }

            val noFaceFound =
                subStateOfProcess == SubscriptionCommonEventNames.NO_FACE_FOUND.eventName
            if (noFaceFound) {
                return StateFetchRemoteResult.Failed(
                    SubscribeEventError.NoFaceFoundError(
                        message = "No face found",
                        code = responseCode
                    )
                )
            }

            val isTargetReached = subStateOfProcess == request.stateName

            // if subState is not equal to stateName, it means that the state is not finished yet.
            // we need to wait for the next state.
            if (!isTargetReached) {
                return null
            }

            // The !! holds because getting here needs subState to equal the non-null stateName,
            // which a null data or process cannot give.
            val data = stateFetchApiResponse.data!!.context

            // The context goes through a JSON string and is parsed again with responseType, so it
            // becomes an instance of the caller's class.
            val payloadJsonObject = gson.toJsonTree(data).asJsonObject
            val payloadJsonString = payloadJsonObject.toString()
            val responseObject: T = gson.fromJson(payloadJsonString, request.responseType)

            // without a filter the result is accepted
            val filterResult = request.filter?.invoke(responseObject) ?: true

            // A rejected value falls through to return null, so the same subState with refused
            // data is polled again until pollingCount runs out.
            if (filterResult) {
                return StateFetchRemoteResult.Success(
                    process = stateFetchApiResponse.data!!.process!!,
                    data = responseObject,
                    signedUrls = stateFetchApiResponse.data!!.signedUrls
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception, such as a network or parse failure, ends the run at once with code -1
            // instead of being retried.
            return StateFetchRemoteResult.Failed(
                SubscribeEventError.Error(
                    message = e.message
                        ?: "Unknown error while fetching state.", code = -1
                )
            )
        }

        return null
    }

    /**
     * The worst case waits startDelay plus pollingCount intervals, e.g. 1000 + 5 × 2000 = 11000
     * ms, before the timeout. A pollingCount of zero or less goes straight to the timeout.
     */
    suspend fun <T> fetchState(request: StateFetchRemoteDataSourceRequest<T>): StateFetchRemoteResult<T> {
        return flow<StateFetchRemoteResult<T>> {

            // here we start fetching state after a start delay.
            delay(request.startDelay)

            // here we only emit the result if the state is success or failed.
            val pollingCount = 0 until request.pollingCount
            for (i in pollingCount) {
                val fetchedProcessAPIResult = fetchStateInternally(request)
                fetchedProcessAPIResult?.let {
                    emit(it)
                }
                // The pause also follows the last attempt, so the timeout is reported one interval
                // after it.
                delay(request.pollingInterval)
            }
            // Reached only when no attempt emitted, since first() stops collecting after the first
            // emission.
            emit(
                StateFetchRemoteResult.Failed(
                    error = SubscribeEventError.Error(
                        message = "Timeout while fetching state.",
                        code = -1
                    )
                )
            )
        }.first()
    }
}
