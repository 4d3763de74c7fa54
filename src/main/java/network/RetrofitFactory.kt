/*
 * Builds a Retrofit instance with Gson conversion on a copy of the given OkHttp client, adding the
 * caller's early interceptors and then the secure-header interceptor.
 */
package network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    fun createRetrofit(
        context: Context,
        okHttpClient: OkHttpClient,
        baseUrl: String,
        earlyInterceptorList: List<Interceptor>?,
    ): Retrofit {

        val okHttpClientBuilder = okHttpClient.newBuilder().apply {
            earlyInterceptorList?.forEach {
                addInterceptor(interceptor = it)
            }
            // This is added after the early interceptors, so it runs after them and sees any
            // changes they made to the request.
            addInterceptor(interceptor = SecureHeaderInterceptor(context, KeyGenerator()))
        }

        val retrofitBuilder = Retrofit.Builder()
        // Registers the Gson converter before the base URL and client are set.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(okHttpClientBuilder.build())
        return retrofitBuilder.build()
    }
}
