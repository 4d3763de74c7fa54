/*
 * Declares one Retrofit call that POSTs a raw request body to the base URL's own path.
 */
package cosplay.ai.aiavatars.remote

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadImageApiService {

    @POST(".")
    suspend fun verify(@Body body: RequestBody): Response<Unit>
}
