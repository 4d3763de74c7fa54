package com.elvalia.aifilterslib.core.repository.statefetch

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse

/**
 * The result of the state fetch operation.
 */
sealed class StateFetchResult<T>(origin: FetchState) {
    /**
     * The state fetch succeeded.
     * @param process The process.
     * @param data The data from the state fetch.
     * @param origin The origin.
     */
    data class Success<T>(
        val process: StateFetchApiResponse.Data.Process,
        val signedUrls: List<String>?,
        val data: T?,
        val origin: FetchState
    ) : StateFetchResult<T>(origin)

    /**
     * The state fetch failed with the given subscription error. Both variants carry origin,
     * recording which fetch path produced the result.
     */
    data class Failed<T>(
        val error: SubscribeEventError,
        val origin: FetchState
    ) : StateFetchResult<T>(origin)
}
