package com.elvalia.aifilterslib.core.repository.statefetch

/**
 * Request to fetch state from the server.
 * @param appID The app id
 * @param appPlatform The app platform
 * @param operationType The operation type
 * @param correlationID The correlation id
 * @param stateName The state name
 * @param responseType The response type
 * @param filter The predicate to filter the response
 * @param sourceSelection The polling mode
 * @param imageId The image id (optional)
 */
data class StateFetchRepositoryRequest<T>(
    val appID: String,
    val appPlatform: String,
    val operationType: String,
    val correlationID: String,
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
        appID: String,
        appPlatform: String,
        operationType: String,
        correlationID: String,
        stateName: String,
        responseType: Class<T>,
        sourceSelection: PollingMode
    ) : this(
        appID,
        appPlatform,
        operationType,
        correlationID,
        stateName,
        responseType,
        { true },
        sourceSelection,
        null
    )
}
