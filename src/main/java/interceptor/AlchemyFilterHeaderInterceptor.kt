package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the gateway host and API key headers to every request of the client.
 */
class AlchemyFilterHeaderInterceptor(
    private val host: String,
    private val apiKey: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("host", host)
            .header("x-api-key", apiKey)
            .build()
        return chain.proceed(request)
    }
}
