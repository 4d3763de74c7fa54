/*
 * Lazily builds the networking stack: an OkHttpClient with 60-second timeouts and a logger, a
 * Retrofit builder with a Gson converter and a copy of that client, and a RemoteController over
 * both. Nothing is built until remoteController's value is first read.
 */
package com.elvalia.web2applib.remote

import com.elvalia.android_core.LibraryGlobals
import app.logging.ErrorReporter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiManager {
    private val remoteModule by lazy {
        ErrorReporter
    }

    private val okHttpClient by lazy {
        remoteModule.run {
            OkHttpClient.Builder()
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Full request and response bodies are logged only while LibraryGlobals.appConfig.debug is true.
                        level =
                            if (LibraryGlobals.appConfig.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    }
                ).build()
        }
    }

    private val retrofitBuilder by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                remoteModule.run {
                    // newBuilder() makes a client with the same settings that shares
                    // okHttpClient's connection pool and dispatcher.
                    okHttpClient
                        .newBuilder()
                        .build()

                }
            )
    }

    /**
     * This is a Lazy object, not a delegated property, so callers read remoteController.value, and
     * that first read builds the whole chain.
     */
    val remoteController = lazy {
        RemoteController(
            retrofitBuilder, okHttpClient
        )
    }

    companion object {
        /**
         * Nothing in this class assigns instance, so it stays null until other code sets it.
         */
        var instance: ApiManager? = null
    }
}
