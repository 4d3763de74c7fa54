package interceptor

import android.content.Context
import filtermodule.FilterModule
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports every request that fails in transport to the library's log callback, then lets the
 * failure go on to the caller.
 */
class AiFiltersLoggingInterceptor(
    context: Context,
    private val alreRixActions: FilterModule
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            alreRixActions.logCallback(e)
            throw e
        }
    }
}
