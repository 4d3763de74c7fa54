/*
 * Holds the send and fetch endpoints plus the debug and logging flags.
 */
package cosplay.ai.superres

data class SuperResolutionConfig(
    val api: API,
    val fetchAPI: FetchAPI,
    val isDebugMode: Boolean = false,
    val isLoggerEnabled: Boolean = false
) {
    data class API(
        val superResUrl: Url
    )

    data class FetchAPI(
        val superResFetchUrl: Url
    )

    /**
     * SuperResController uses dev when isDebugMode is set, otherwise prod.
     */
    data class Url(val prod: String, val dev: String)
}
