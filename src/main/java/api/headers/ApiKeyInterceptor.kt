/*
 * OkHttp interceptor that rebuilds each outgoing request with a host header and an x-api-key
 * header added, then sends it on.
 */
package api.headers

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(
    val host: String,
    val apiKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("host", host)
            .addHeader("x-api-key", apiKey)
            .build()
        // The caller receives the response to the rebuilt request, which carries the added
        // headers.
        return chain.proceed(request)
    }
}
