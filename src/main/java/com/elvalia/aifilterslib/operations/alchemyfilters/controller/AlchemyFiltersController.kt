/*
 * Builds the whole filter stack once, at construction, and then exposes suspend entry points that
 * fill app ID and platform from config before handing work to a use case. One OkHttp client, with
 * logging in debug and a header interceptor, serves both the Apollo client for AppSync
 * subscriptions and the state fetch path. Retrofit APIs feed REST data sources, which feed
 * repositories, which feed the two use cases. The state fetch repository and the processing
 * repository are single instances shared by both use cases. The processing repository is also read
 * by getProcessingCorrelationID.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.controller

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.AppSyncWsProtocol
import com.google.gson.Gson
import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.common.Platform
import com.elvalia.aifilterslib.core.datasource.graphql.statefetch.StateFetchApolloDataSource
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscriptionApolloDataSource
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelAPI
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLAPI
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchApi
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadImageAPI
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadImageRemoteDataSource
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.upload.UploadImageRepository
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.local.processing.AlchemyFiltersProcessingLocalDataSource
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.AlchemyApplyFilterAPI
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter.AlchemyApplyFilterRemoteDataSource
import com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters.AlchemyFiltersRepository
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterUseCase
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterUseCaseRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersUseCase
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.alrerix.AlreRixDependencies
import interceptor.AlchemyFilterHeaderInterceptor
import logging3.AlreRixErrorLogger
import processing.ProcessingRepository
import requests.ApplyFilterRequest
import requests.FiltersRequest

/**
 * Every constructor argument is used only while init runs. Of them, only config is kept on the
 * instance.
 */
internal class AlchemyFiltersController(
    appContext: Context,
    gson: Gson,
    retrofitBuilder: Retrofit.Builder,
    alreRixLogger: AlreRixErrorLogger,
    config: AlreRixConfig
) {
    /**
     * Kept because applyFilter and getFilters read the app ID from it on every call, long after
     * init.
     */
    private val config = config
    private val applyFilterUseCase: AlchemyApplyFilterUseCase
    private val filtersUseCase: AlchemyFiltersUseCase
    private val processingDataSource: ProcessingRepository
    private val alchemyApplyFilterAPI: AlchemyApplyFilterAPI

    init {
        // This one flag picks dev or prod for every host, key and URL below. Switching it
        // therefore moves all endpoints together.
        val isDebug = config.appConfig.isDebugMode

        val okHttpClient = OkHttpClient.Builder().apply {
            if (config.appConfig.isDebugMode) {
                // Logs full request and response bodies, but only in debug mode. It is added
                // before the header interceptor, so in OkHttp's chain it sees the request before
                // that interceptor runs.
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }.also { builder ->
            val host = if (isDebug) config.apollo.host.dev else config.apollo.host.prod
            val apiKey = if (isDebug) config.apollo.apiKey.dev else config.apollo.apiKey.prod
            // Host and key are chosen with the same flag as the Apollo URLs. REST calls and the
            // AppSync connection therefore target the same environment.
            builder.addInterceptor(
                AlchemyFilterHeaderInterceptor(host, apiKey)
            )
        }.build()

        // The client built here gets the shared okHttpClient at the end of the chain. Its HTTP
        // traffic therefore passes through the same interceptors as the REST calls.
        val apollo = ApolloClient.Builder().apply {
            httpServerUrl(if (isDebug) config.apollo.serverUrl.dev else config.apollo.serverUrl.prod)

            val baseUrl = if (isDebug) { config.apollo.socketUrl.dev } else { config.apollo.socketUrl.prod }
            val host = if (isDebug) config.apollo.host.dev else config.apollo.host.prod
            val apiKey = if (isDebug) config.apollo.apiKey.dev else config.apollo.apiKey.prod

            val authorizationMap = mapOf(
                "host" to host,
                "x-api-key" to apiKey
            )

            // AppSyncWsProtocol.buildUrl encodes the host and key map into the websocket
            // connection URL. AppSync expects this for the handshake, and without it the socket
            // would not be authorized.
            webSocketServerUrl(
                AppSyncWsProtocol.buildUrl(
                    baseUrl = baseUrl,
                    authorization = authorizationMap
                )
            )

            // The protocol factory gets the same host and key pair. That pair authorizes each
            // subscription start message, separately from the connection URL.
            wsProtocol(
                AppSyncWsProtocol.Factory(
                    mapOf(
                        "host" to host,
                        "x-api-key" to apiKey
                    )
                )
            )
        }.okHttpClient(okHttpClient).build()

        // Remote data sources share their own Gson instance
        val dataSourceGson = Gson()

        // signed url
        val signedURLAPI = retrofitBuilder.baseUrl("https://localhost/").build().create(SignedURLAPI::class.java)
        // Each Retrofit API is created from a placeholder base URL. The real endpoint is passed to
        // its data source as a plain string, chosen by the debug flag.
        val signedURLRemoteDataSource = SignedURLRemoteDataSource(dataSourceGson, signedURLAPI, if (isDebug) config.api.signedUrl.dev else config.api.signedUrl.prod)
        val signedURLRepository = SignedURLRepository(signedURLRemoteDataSource, config)

        // state fetch
        val stateFetchApi = retrofitBuilder.baseUrl("https://localhost/").build().create(StateFetchApi::class.java)
        val stateFetchUrl = if (isDebug) config.api.stateFetchUrl.dev else config.api.stateFetchUrl.prod
        val cancelApi = retrofitBuilder.baseUrl("https://localhost/").build().create(CancelAPI::class.java)
        // The cancel endpoint is derived from the state fetch URL. For example, a state fetch URL
        // ending in /state becomes /state/cancel. A trailing slash in config would produce a
        // double slash.
        val cancelUrl = if (isDebug) {
            "${config.api.stateFetchUrl.dev}/cancel"
        } else {
            "${config.api.stateFetchUrl.prod}/cancel"
        }
        val stateFetchRemoteDataSource = StateFetchRemoteDataSource(dataSourceGson, stateFetchApi, stateFetchUrl)
        val cancelRemoteDataSource = CancelRemoteDataSource(cancelApi, cancelUrl)

        // state fetch subscription
        val stateFetchSubscriptionDataSource = SubscriptionApolloDataSource(apollo, dataSourceGson)
        val stateFetchSubscriptionRemoteDataSource = StateFetchApolloDataSource(stateFetchSubscriptionDataSource)
        // Combines the REST poller and the Apollo subscription source. This one instance is handed
        // to both use cases, so they share its behaviour and logger.
        val stateFetchRepository = StateFetchRepository(stateFetchRemoteDataSource, stateFetchSubscriptionRemoteDataSource, alreRixLogger, config)

        val uploadImageAPI = retrofitBuilder.baseUrl("https://localhost/").build().create(UploadImageAPI::class.java)
        val imageRemoteDataSource = UploadImageRemoteDataSource(uploadImageAPI)
        val uploadImageRepository = UploadImageRepository(imageRemoteDataSource, config)

        // The local store is obtained through getInstance with the application context, not
        // constructed here.
        val processingLocalDataSource = AlchemyFiltersProcessingLocalDataSource.getInstance(appContext)
        // A single ProcessingRepository wraps that store. It is given to both use cases and read
        // by getProcessingCorrelationID, so all three see the same processing state.
        processingDataSource = ProcessingRepository(processingLocalDataSource)

        // Receives the caller's Gson, whereas the remote data sources above use the separate
        // dataSourceGson.
        val alchemyFiltersRepo = AlreRixDependencies(appContext, gson, alreRixLogger)
        val alchemyFiltersRepository = AlchemyFiltersRepository(alchemyFiltersRepo)

        // Listing images needs the signed URL and upload repositories as well as state fetch. The
        // apply path below uses only state fetch and its own remote source.
        filtersUseCase = AlchemyFiltersUseCase(
            signedURLRepository,
            uploadImageRepository,
            stateFetchRepository,
            processingDataSource,
            alchemyFiltersRepository,
            alreRixLogger,
            config
        )

        // The same retrofitBuilder is reused each time. Every baseUrl call sets the same
        // placeholder, and each build produces a separate Retrofit instance.
        alchemyApplyFilterAPI = retrofitBuilder.baseUrl("https://localhost/").build().create(AlchemyApplyFilterAPI::class.java)
        val alchemyFusionRemoteDataSource = AlchemyApplyFilterRemoteDataSource(alchemyApplyFilterAPI, if (isDebug) config.api.applyFilterUrl.dev else config.api.applyFilterUrl.prod)

        applyFilterUseCase = AlchemyApplyFilterUseCase(
            stateFetchRepository,
            alchemyFusionRemoteDataSource,
            processingDataSource,
            alreRixLogger,
            config
        )
    }

    /**
     * App ID and platform come from config and are not taken from the caller. On success the url of
     * the filtered image is returned with the filter and image ids.
     */
    suspend fun applyFilter(request: ApplyFilterRequest): AlchemyApplyFilterResult {
        return applyFilterUseCase.applyFilter(
            request = AlchemyApplyFilterUseCaseRequest(
                appId = config.appConfig.appID,
                appPlatform = Platform.ANDROID.paramName,
                invoiceToken = request.invoiceToken,
                filterId = request.filterId,
                imageId = request.imageId
            )
        )
    }

    /**
     * T is not checked here. The caller decides the result type, and it is passed straight to the
     * use case.
     */
    suspend fun <T> getFilters(request: FiltersRequest): AlchemyFiltersResult<T> {
        // A new random key is made on every call, so two requests for the same file get different
        // file keys.
        val fileKey = UUID.randomUUID().toString()
        return filtersUseCase.getFilters<T>(
            request = AlchemyFiltersRequest.Custom(
                appID = config.appConfig.appID,
                appPlatform = Platform.ANDROID.paramName,
                invoiceToken = request.invoiceToken,
                fileKey = fileKey,
                file = request.file,
                remoteKey = request.remoteKey,
                assetName = request.assetName,
                type = request.type
            )
        )
    }

    /**
     * Reads from the processing repository shared with both use cases. The value reflects whatever
     * those use cases have stored.
     */
    suspend fun getProcessingCorrelationID(): String {
        return processingDataSource.getCorrelationID()
    }
}
