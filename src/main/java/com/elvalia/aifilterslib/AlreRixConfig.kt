/*
 * Groups the settings a filters client needs: Apollo endpoints and keys, REST endpoints, app
 * identity, polling settings and an analytics switch. Each endpoint and key is held as a prod/dev
 * pair.
 */
package com.elvalia.aifilterslib

data class AlreRixConfig(
    val apollo: Apollo,
    val api: API,
    val appConfig: AppConfig,
    val pollingConfig: PollingConfig,
    val trackNetworkAnalytics: Boolean
) {

    data class Apollo(
        val socketUrl: Url,
        val serverUrl: Url,
        val host: Url,
        val apiKey: ApiKey
    )

    data class ApiKey(
        val prod: String = "YOUR_PROD_API_KEY",
        val dev: String = "YOUR_DEV_API_KEY",
    )

    data class API(
        val signedUrl: Url,
        val stateFetchUrl: Url,
        val applyFilterUrl: Url,
    )

    /**
     * Both variants are always present; choosing between prod and dev is left to the consumer.
     */
    data class Url(
        val prod: String,
        val dev: String
    )

    data class AppConfig(
        val appID: String,
        val isDebugMode: Boolean = false
    )

    /**
     * No range checks are applied here, so zero or negative counts and intervals are accepted.
     */
    data class PollingConfig(
        val repeatCount: Int,
        val repeatIntervalInMillis: Long
    )

}
