package network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Fetches a url with GET; a reply that is not 2xx is an error.
 */
class OkHttpDownloadClient(private val okHttpClient: OkHttpClient) {
    fun get(url: String): Response {
        val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Download of $url failed: HTTP ${response.code}")
        }
        return response
    }
}
