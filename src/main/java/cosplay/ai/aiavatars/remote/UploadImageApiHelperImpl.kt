/*
 * Turns the single verify upload call into a NetworkResponse: a 2xx reply becomes Success(Unit),
 * and any other status becomes an Error.
 */
package cosplay.ai.aiavatars.remote

import cosplay.ai.core.base.network.NetworkResponse
import okhttp3.RequestBody

class UploadImageApiHelperImpl(val apiService: UploadImageApiService) {

    suspend fun postVerify(body: RequestBody): NetworkResponse<Unit> {
        val response = apiService.verify(body = body)
        return if (response.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else {
            // Only the HTTP status code is passed on, and the first two Error arguments are null.
            NetworkResponse.Error(null, null, response.code())
        }
    }
}
