/*
 * Builds the HTTP client for AlreRix on first access. It first forces the remote module to
 * initialize so that module's context and filter actions can feed the logging interceptor. Each
 * call is capped at 60 seconds overall and per phase.
 */
package com.elvalia.aifilterslib

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import interceptor.AiFiltersLoggingInterceptor

/**
 * Initializer of the lazy OkHttp client of [AlreRix].
 */
internal class AlreRixOkHttpClientFactory(
    private val alreRix: AlreRix
) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {

        // Reading .value initializes the remote module if needed, so this client depends on it.
        val remoteConfig = alreRix.remoteModule.value

        // callTimeout bounds the whole call, including redirects and retries; the other three
        // bound connecting, reading and writing separately.
        return OkHttpClient.Builder()
            .addInterceptor(
                AiFiltersLoggingInterceptor(
                    context = remoteConfig.context,
                    alreRixActions = remoteConfig.alreRix
                )
            )
            .callTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()

    }

}
