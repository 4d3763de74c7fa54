package com.elvalia.aifilterslib.operations.alchemyfilters.controller

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.AppSyncWsProtocol
import com.google.gson.Gson
import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.common.Platform
import com.elvalia.aifilterslib.core.datasource.graphql.statefetch.StateFetchApolloDataSource
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.StateFetchApolloSubscriptionDataSource
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelAPI
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLAPI
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.StateFetchAPI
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
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterUseCase
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.ApplyFilterUseCaseRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.ApplyFilterUseCaseResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersUseCase
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.FiltersUseCaseRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.FiltersUseCaseResult
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import filtersdata.AlchemyFiltersDataSource
import interceptor.AlchemyFilterHeaderInterceptor
import logger.AiFiltersErrorLogger
import processing.ProcessingRepository
import requests.ApplyFilterRequest
import requests.FiltersRequest
import results.ApplyFilterResult
import results.FiltersResult

/**
 * This class wires the network and storage stack for the alchemy filter operations. It exposes
 * only a suspend API that turns use-case results into the public result types. The dependencies
 * are built once in init, and every call after that reuses them.
 */
internal class AlchemyFiltersController(
    appContext: Context,
    gson: Gson,
    retrofitBuilder: Retrofit.Builder,
    alreRixLogger: AiFiltersErrorLogger,
    config: AlreRixConfig
) {
    private val config = config
    private val applyFilterUseCase: AlchemyApplyFilterUseCase
    private val filtersUseCase: AlchemyFiltersUseCase
    private val processingDataSource: ProcessingRepository
    private val alchemyApplyFilterAPI: AlchemyApplyFilterAPI

    init {
        // A single debug flag picks dev or prod for every endpoint, host and API key below. Mixing
        // them would send dev credentials to prod servers, so each value keeps the same isDebug
        // choice.
        val isDebug = config.appConfig.isDebugMode

        val okHttpClient = OkHttpClient.Builder().apply {
            if (config.appConfig.isDebugMode) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }.also { builder ->
            val host = if (isDebug) config.apollo.host.dev else config.apollo.host.prod
            val apiKey = if (isDebug) config.apollo.apiKey.dev else config.apollo.apiKey.prod
            // This header interceptor is added after the optional logging interceptor, so body
            // logging in debug does not include the host and key headers it adds. Apollo reuses
            // this client, so its HTTP requests carry the same headers.
            builder.addInterceptor(
                AlchemyFilterHeaderInterceptor(host, apiKey)
            )
        }.build()

        val apollo = ApolloClient.Builder().apply {
            httpServerUrl(if (isDebug) config.apollo.serverUrl.dev else config.apollo.serverUrl.prod)

            val baseUrl = if (isDebug) { config.apollo.socketUrl.dev } else { config.apollo.socketUrl.prod }
            val host = if (isDebug) config.apollo.host.dev else config.apollo.host.prod
            val apiKey = if (isDebug) config.apollo.apiKey.dev else config.apollo.apiKey.prod

            val authorizationMap = mapOf(
                "host" to host,
                "x-api-key" to apiKey
            )

            // The AppSync socket carries the host and API key twice. They are encoded into the
            // connection URL by buildUrl, and they are also given to the protocol factory below
            // for the messages it sends after connecting. If either is dropped, that part of the
            // subscription handshake loses its authorization.
            webSocketServerUrl(
                AppSyncWsProtocol.buildUrl(
                    baseUrl = baseUrl,
                    authorization = authorizationMap
                )
            )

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
        val signedURLRemoteDataSource = SignedURLRemoteDataSource(dataSourceGson, signedURLAPI, if (isDebug) config.api.signedUrl.dev else config.api.signedUrl.prod)
        val signedURLRepository = SignedURLRepository(signedURLRemoteDataSource, config)

        // state fetch
        val stateFetchApi = retrofitBuilder.baseUrl("https://localhost/").build().create(StateFetchAPI::class.java)
        val stateFetchUrl = if (isDebug) config.api.stateFetch.dev else config.api.stateFetch.prod
        val cancelApi = retrofitBuilder.baseUrl("https://localhost/").build().create(CancelAPI::class.java)
        // The cancel endpoint is the state-fetch URL with "/cancel" appended, so it follows
        // whichever environment stateFetch points to. Given a stateFetch URL ending in "/state",
        // this yields ".../state/cancel".
        val cancelUrl = if (isDebug) {
            "${config.api.stateFetch.dev}/cancel"
        } else {
            "${config.api.stateFetch.prod}/cancel"
        }
        val stateFetchRemoteDataSource = StateFetchRemoteDataSource(dataSourceGson, stateFetchApi, stateFetchUrl)
        val cancelRemoteDataSource = CancelRemoteDataSource(cancelApi, cancelUrl)

        // state fetch subscription
        val stateFetchSubscriptionDataSource = StateFetchApolloSubscriptionDataSource(apollo, dataSourceGson)
        val stateFetchSubscriptionRemoteDataSource = StateFetchApolloDataSource(stateFetchSubscriptionDataSource)
        // applyFilter and getFilters share one StateFetchRepository, so both flows poll and
        // subscribe over the same Apollo client and REST endpoints.
        val stateFetchRepository = StateFetchRepository(stateFetchRemoteDataSource, stateFetchSubscriptionRemoteDataSource, alreRixLogger, config)

        val uploadImageAPI = retrofitBuilder.baseUrl("https://localhost/").build().create(UploadImageAPI::class.java)
        val imageRemoteDataSource = UploadImageRemoteDataSource(uploadImageAPI)
        val uploadImageRepository = UploadImageRepository(imageRemoteDataSource, config)

        // Local processing state comes from a process-wide singleton. getProcessingCorrelationID
        // therefore reads what either use case recorded, including state written by an earlier
        // controller instance.
        val processingLocalDataSource = AlchemyFiltersProcessingLocalDataSource.getInstance(appContext)
        processingDataSource = ProcessingRepository(processingLocalDataSource)

        val alchemyFiltersRepo = AlchemyFiltersDataSource(appContext, gson, alreRixLogger)
        val alchemyFiltersRepository = AlchemyFiltersRepository(alchemyFiltersRepo)

        filtersUseCase = AlchemyFiltersUseCase(
            signedURLRepository,
            uploadImageRepository,
            stateFetchRepository,
            processingDataSource,
            alchemyFiltersRepository,
            alreRixLogger,
            config
        )

        // Every Retrofit API here is built against a placeholder base URL. The real endpoint is
        // passed to its data source, which supplies the full URL on each call, so a Retrofit build
        // never has to change when switching between dev and prod.
        alchemyApplyFilterAPI = retrofitBuilder.baseUrl("https://localhost/").build().create(AlchemyApplyFilterAPI::class.java)
        val alchemyFusionRemoteDataSource = AlchemyApplyFilterRemoteDataSource(alchemyApplyFilterAPI, if (isDebug) config.api.applyFilter.dev else config.api.applyFilter.prod)

        applyFilterUseCase = AlchemyApplyFilterUseCase(
            stateFetchRepository,
            alchemyFusionRemoteDataSource,
            processingDataSource,
            alreRixLogger,
            config
        )
    }

    /**
     * App ID and platform come from config and are not taken from the caller. On success only the
     * correlation ID is returned, and the caller can use it to follow up on the job.
     */
    suspend fun applyFilter(request: ApplyFilterRequest): ApplyFilterResult {
        return when (val result = applyFilterUseCase.applyFilter(
            applyFilterUseCaseRequest = ApplyFilterUseCaseRequest(
                appId = config.appConfig.appID,
                platform = Platform.ANDROID.paramName,
                alchemyFilterRequestList = request.alchemyFilterRequestList,
                tensorDownloadUrl = request.tensorDownloadUrl,
                aiFilterId = request.aiFilterId
            )
        )) {
            is ApplyFilterUseCaseResult.Success -> {
                ApplyFilterResult.Success(
                    correlationID = result.correlationID
                )
            }
            is ApplyFilterUseCaseResult.Error -> {
                ApplyFilterResult.Error(
                    responseStatus = result.responseStatus,
                    correlationID = result.correlationID,
                    message = result.message
                )
            }
        }
    }

    /**
     * Each call gets a new random UUID as its file key, so concurrent or repeated calls never
     * share an upload key, even with identical inputs. The key is not returned to the caller.
     */
    suspend fun <T> getFilters(request: FiltersRequest): FiltersResult<T> {
        val fileKey = UUID.randomUUID().toString()
        return when (val result = filtersUseCase.getFilters<T>(
            request = FiltersUseCaseRequest.Request(
                appId = config.appConfig.appID,
                platform = Platform.ANDROID.paramName,
                assetList = request.inputAsset,
                fileKey = fileKey,
                aiFilterIdList = request.aiFilterIdList,
                analyticsData = request.analyticsData,
                shouldGenerateFalseColor = request.shouldGenerateFalseColor,
                shouldGenerateTryOn = request.shouldGenerateTryOn
            )
        )) {
            is FiltersUseCaseResult.Success -> {
                FiltersResult.Success(
                    resultAssetList = result.resultAssetList
                )
            }
            is FiltersUseCaseResult.Error -> {
                // Error results carry no correlation ID here, unlike applyFilter errors.
                FiltersResult.Error(
                    responseStatus = result.responseStatus,
                    message = result.message
                )
            }
        }
    }

    /**
     * This returns the correlation ID kept by the processing repository.
     */
    suspend fun getProcessingCorrelationID(): String {
        return processingDataSource.getCorrelationID()
    }
}
