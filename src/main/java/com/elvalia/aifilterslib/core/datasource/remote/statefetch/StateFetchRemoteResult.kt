/*
 * The outcome of one fetchState run. Success carries the process, its signed URLs and the parsed
 * context that passed the filter.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse

sealed class StateFetchRemoteResult<out T> {
    data class Success<out T>(
        val process: StateFetchApiResponse.Data.Process,
        val signedUrls: List<String>?,
        val data: T,
    ) : StateFetchRemoteResult<T>()

    /**
     * Failed wraps the error. Its code is the HTTP status, or -1 for an exception or a timeout.
     */
    data class Failed<out T>(
        val error: SubscribeEventError,
    ) : StateFetchRemoteResult<T>()
}
