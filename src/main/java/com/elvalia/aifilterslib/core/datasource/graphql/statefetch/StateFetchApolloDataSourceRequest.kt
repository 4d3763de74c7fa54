/*
 * Holds the correlation ID, state name and response class for one state fetch.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.statefetch

data class StateFetchApolloDataSourceRequest<T>(
    val correlationID: String,
    val stateName: String,
    val responseType: Class<T>,
    val filter: ((T) -> Boolean)?
)
