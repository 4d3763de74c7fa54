/*
 * Carries one polling run's settings: the identifiers sent on each call, the subState to wait for,
 * and how the context is parsed and accepted. Times are in milliseconds.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch

data class StateFetchRemoteDataSourceRequest<T>(
    val appID: String,
    val appPlatform: String,
    val operationType: String,
    val correlationID: String,
    val stateName: String,
    val responseType: Class<T>,
    val filter: ((T) -> Boolean)?,
    val pollingCount: Int,
    val pollingInterval: Long,
    val startDelay: Long,
    val imageId: String?,
)
