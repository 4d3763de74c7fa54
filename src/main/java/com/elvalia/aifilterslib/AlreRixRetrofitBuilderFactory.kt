/*
 * Produces a Retrofit builder rather than a built Retrofit, with a Gson converter and a client
 * derived from the shared OkHttp client. Callers must still set a base URL before building.
 * Reading the remote module and client here forces both lazy values to initialize first.
 */
package com.elvalia.aifilterslib

import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Initializer of the lazy Retrofit builder of [AlreRix].
 */
internal class AlreRixRetrofitBuilderFactory(
    private val alreRix: AlreRix
) : () -> Retrofit.Builder {

    override fun invoke(): Retrofit.Builder {

        val remoteConfig = alreRix.remoteModule.value
        val okhttpClient = alreRix.okhttp.value

        // newBuilder shares the connection pool and dispatcher but lets interceptors be added
        // without altering the shared client.
        val okhttp = okhttpClient.newBuilder()

        // In debug mode, full request and response bodies are logged by an interceptor appended
        // after the shared client's own.
        if (remoteConfig.debug)
            okhttp.addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )


        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.client(okhttp.build())

        return retrofitBuilder

    }

}
