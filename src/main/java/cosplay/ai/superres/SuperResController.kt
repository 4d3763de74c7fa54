/*
 * Builds two Retrofit services, one for sending super-resolution requests and one for fetching
 * results, on a shared OkHttp setup. In debug mode they use dev URLs; otherwise they use prod
 * URLs. Both services go into one use case, and getSuperRes runs that use case off the caller's
 * thread.
 */
package cosplay.ai.superres

import cosplay.ai.superres.remote.fetch.SuperResolutionFetchApi
import cosplay.ai.superres.remote.fetch.SuperResolutionFetchApiHelperImpl
import cosplay.ai.superres.remote.send.SuperResolutionApi
import cosplay.ai.superres.remote.send.SuperResolutionApiHelperImpl
import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.usecase.SuperResolutionUseCase
import cosplay.ai.superres.usecase.SuperResolutionUseCase.Param
import cosplay.ai.superres.usecase.model.SuperResolutionDomainWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.superres.config.SuperResLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class SuperResController(alreRixConfig: SuperResolutionConfig) {

    private val superResolutionApi: SuperResolutionApi
    private val superResolutionFetchApi: SuperResolutionFetchApi

    private val useCase: SuperResolutionUseCase

    init {
        val logger = SuperResLogger(alreRixConfig)

        // Each limit is 60 seconds, and callTimeout caps the whole call, including retries and
        // redirects.
        val client = OkHttpClient.Builder()
            .callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()


        // newBuilder keeps the timeouts above, and the two clients share a connection pool.
        val okhttp = client.newBuilder()

        // Body-level logging records full request and response bodies, so it is added only in
        // debug mode.
        if (alreRixConfig.isDebugMode) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            okhttp.addInterceptor(logger)
        }

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

        // Both services built from this builder share the same client.
        retrofitBuilder.client(okhttp.build())

        // Debug builds talk to the dev endpoints, release builds to prod.
        val superResUrl =
            if (alreRixConfig.isDebugMode) alreRixConfig.api.superResUrl.dev else
                alreRixConfig.api.superResUrl.prod

        // Retrofit rejects a base URL whose path does not end in "/", so a bad config value throws
        // here in the constructor.
        retrofitBuilder.baseUrl(superResUrl)

        superResolutionApi = retrofitBuilder.build().create(SuperResolutionApi::class.java)

        val superResFetchUrl =
            if (alreRixConfig.isDebugMode) alreRixConfig.fetchAPI.superResFetchUrl.dev else
                alreRixConfig.fetchAPI.superResFetchUrl.prod

        // Resetting the base URL is fine because the earlier build() already captured the send
        // URL.
        retrofitBuilder.baseUrl(superResFetchUrl)

        superResolutionFetchApi =
            retrofitBuilder.build().create(SuperResolutionFetchApi::class.java)

        this.useCase = SuperResolutionUseCase(
            SuperResolutionApiHelperImpl(superResolutionApi),
            SuperResolutionFetchApiHelperImpl(superResolutionFetchApi),
            logger
        )
    }

    /**
     * Runs on Dispatchers.Default and returns the use case's wrapper to the suspended caller.
     */
    suspend fun getSuperRes(model: SuperResolutionRequestModel): SuperResolutionDomainWrapper {
        return withContext(Dispatchers.Default) {
            useCase.execute(Param(model))
        }
    }

}
