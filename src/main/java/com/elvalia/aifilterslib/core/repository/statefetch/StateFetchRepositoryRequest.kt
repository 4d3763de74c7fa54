package com.elvalia.aifilterslib.core.repository.statefetch

/**
 * Request to fetch state from the server.
 * @param appId The app id
 * @param appPlatform The app platform
 * @param operationType The operation type
 * @param correlationId The correlation id
 * @param stateName The state name
 * @param responseType The response type
 * @param filter The predicate to filter the response
 * @param sourceSelection The polling mode
 * @param imageId The image id (optional)
 */
data class StateFetchRepositoryRequest<T>(
    val appId: String,
    val appPlatform: String,
    val operationType: String,
    val correlationId: String,
    val stateName: String,
    val responseType: Class<T>,
    val filter: (T) -> Boolean,
    val sourceSelection: PollingMode,
    val imageId: String?
) {
    /**
     * Secondary constructor for callers that need no filtering: the filter accepts every response
     * and imageId is null. Use the primary constructor to narrow responses or attach an image id.
     */
    constructor(
        appId: String,
        appPlatform: String,
        operationType: String,
        correlationId: String,
        stateName: String,
        responseType: Class<T>,
        sourceSelection: PollingMode
    ) : this(
        appId,
        appPlatform,
        operationType,
        correlationId,
        stateName,
        responseType,
        { true },
        sourceSelection,
        null
    )
}
