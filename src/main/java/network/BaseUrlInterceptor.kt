/*
 * Replaces the whole URL of every outgoing request, path and query included, with the configured
 * base URL, and keeps the method, headers and body.
 */
package network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(private val appConfigHolder: AppConfigHolder) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = originalRequest.newBuilder().url(appConfigHolder.baseUrl).build()
        return chain.proceed(request)
    }
}
