/*
 * Starts a processing request on the IO dispatcher. The request body goes either to the upload-URL
 * request or to task creation, depending on the version, and the helper's reply is rewrapped,
 * keeping the error code on failure.
 */
package cosplay.ai.aiavatars.common.usecase

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelper
import cosplay.ai.core.base.network.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalbeRioUseCase @Inject constructor(
    private val apiHelper: GalbeRioApiHelper
) {

    suspend fun execute(param: Param): NetworkResponse<UploadUrlDataResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Only version "2" creates a task; null or any other value, such as "1", requests
                // an upload URL without passing the version.
                when (val response = if(param.version != "2") apiHelper.requestUploadUrl(param.body) else  apiHelper.createGalbeRioTask(param.version, param.body)) {
                    is NetworkResponse.Success -> NetworkResponse.Success(response.data)
                    is NetworkResponse.Error -> NetworkResponse.Error(response.message, null, response.code)
                    else -> NetworkResponse.Loading()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This exception path carries no code, unlike errors returned by the helper.
            NetworkResponse.Error("Exception caught")
        }
    }

    data class Param(val body: GalbeRioRequestBody, val version: String?)
}
