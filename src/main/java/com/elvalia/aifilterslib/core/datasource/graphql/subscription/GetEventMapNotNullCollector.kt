/*
 * Turns each Apollo subscription response into at most one SubscriptionResult and passes it to the
 * downstream collector. Error states in the process state or subState become Failed results. A
 * subState equal to the spec's event name has its context parsed with Gson into the spec's
 * response type and, if the spec's filter accepts it, becomes Success. Responses with no data,
 * other states or rejected payloads are dropped, so downstream only ever receives non-null
 * results.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

import com.apollographql.apollo3.api.ApolloResponse
import com.elvalia.aifilterslib.SubscribeEventSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class GetEventMapNotNullCollector<T>(
    private val downstream: FlowCollector<SubscriptionResult<T>>,
    private val clientConfig: SubscriptionClientConfig,
    private val eventSpec: SubscriptionEventSpec<T>
) : FlowCollector<ApolloResponse<SubscribeEventSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<SubscribeEventSubscription.Data>) {
        // Null data gives a null result, so the response is skipped.
        val result = value.data?.let { apolloResponse ->
            val gson = clientConfig.gson
            val subscribeEvent = apolloResponse.subscribeEvent
            val state = subscribeEvent?.process?.state
            val subState = subscribeEvent?.process?.subState

            // Order matters: an ERROR state wins over any subState, and the error subStates are
            // checked before the spec's event name, so an event carrying an error subState never
            // reaches parsing.
            when {
                state == SubscriptionCommonEventNames.ERROR.eventName -> {
                    val error = SubscribeEventError.Error(
                        "Can not process image.",
                        SubscribeEventErrorCode.ERROR.code
                    )
                    SubscriptionResult.Failed(error = error)
                }
                subState == SubscriptionCommonEventNames.VIOLATING_CONTENT_ERROR.eventName -> {
                    val error = SubscribeEventError.ViolenceError(
                        "Violating content",
                        SubscribeEventErrorCode.VIOLENCE.code
                    )
                    SubscriptionResult.Failed(error = error)
                }
                subState == SubscriptionCommonEventNames.NO_FACE_FOUND.eventName -> {
                    val error = SubscribeEventError.NoFaceFoundError(
                        "No face found",
                        SubscribeEventErrorCode.NO_FACE_FOUND.code
                    )
                    SubscriptionResult.Failed(error = error)
                }
                subscribeEvent != null && subState == eventSpec.eventName -> {
                    // The context is turned into a string and parsed by Gson as responseType;
                    // malformed JSON makes fromJson throw out of emit and ends collection.
                    val rawData = subscribeEvent.context.toString()
                    val response = gson.fromJson(rawData, eventSpec.responseType)
                    // A payload the filter rejects yields null and is dropped silently.
                    val isValid = eventSpec.filter.invoke(response)
                    if (isValid) SubscriptionResult.Success(subscribeEvent, response) else null
                }
                else -> null
            }
        }

        if (result != null) {
            downstream.emit(result)
        }
    }
}
