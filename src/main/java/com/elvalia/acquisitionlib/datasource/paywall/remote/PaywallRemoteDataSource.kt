/*
 * Downloads a paywall's JSON from a CDN and parses it with Gson into PaywallRemoteDataModel. The
 * OkHttp client and Retrofit service are built lazily on the first fetch and reused afterwards.
 * fetchPaywallData passes a full URL through @Url and turns every failure into null.
 */
package com.elvalia.acquisitionlib.datasource.paywall.remote

import android.content.Context
import com.elvalia.android_core.LibraryGlobals
import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class PaywallRemoteDataSource(private val appContext: Context) {

    private val okhttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private val paywallApiService: Lazy<PaywallApi> = lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            // The debug flag selects the development CDN
            .baseUrl(if (LibraryGlobals.appConfig.debug) DEV_BASE_URL else PROD_BASE_URL)
            .client(okhttpClient.value)
            .build().create(PaywallApi::class.java)
    }

    suspend fun fetchPaywallData(paywallId: String): PaywallRemoteDataModel? {
        return try {
            // The full URL goes through @Url, so it overrides the service's base URL. With debug
            // off, id "summer" yields the prod base plus "app-paywalls/summer.json".
            val url =
                (if (LibraryGlobals.appConfig.debug) DEV_BASE_URL else PROD_BASE_URL) + "app-paywalls/" + paywallId + ".json"

            val response = paywallApiService.value.getPaywallData(url)
            // A non-2xx status gives null. The catch below also maps network, timeout and parsing
            // errors to null, so callers cannot tell the causes apart.
            if (response.isSuccessful) {
                return response.body()
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    companion object {
        private const val DEV_BASE_URL = "https://dev-cdn.example/"
        private const val PROD_BASE_URL = "https://cdn.example/"
        /**
         * This limit applies both to the whole call and to each connect, read and write phase.
         */
        private const val TIMEOUT_SECONDS = 60L
    }

    interface PaywallApi {
        @GET
        suspend fun getPaywallData(@Url url: String): Response<PaywallRemoteDataModel?>
    }
}
