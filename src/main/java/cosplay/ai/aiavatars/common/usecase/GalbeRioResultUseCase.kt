/*
 * Fetches the outcome of an operation by correlation id on the IO dispatcher, choosing between two
 * helper calls by operation type and rewrapping the helper's response. Any exception is printed
 * and turned into an error response.
 */
package cosplay.ai.aiavatars.common.usecase

import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelper
import cosplay.ai.core.base.network.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalbeRioResultUseCase @Inject constructor(
    private val apiHelper: GalbeRioResultApiHelper
) {

    suspend fun execute(param: Param): NetworkResponse<GenericResponseData> {
        return try {
            withContext(Dispatchers.IO) {
                // Only the exact string face-swap-image goes to the collection endpoint; every
                // other value, e.g. a different or differently cased type, uses the single-result
                // call with the same four arguments.
                when (val response = if(param.operation_type != "face-swap-image") apiHelper.getGalbeRioResult(param.app_id, param.app_platform, param.correlation_id, param.operation_type) else apiHelper.getGalbeRioCollectionResult(param.app_id, param.app_platform, param.correlation_id, param.operation_type)) {
                    is NetworkResponse.Success -> NetworkResponse.Success(response.data)
                    is NetworkResponse.Error -> NetworkResponse.Error(response.message)
                    else -> NetworkResponse.Loading()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkResponse.Error("Exception caught")
        }
    }

    data class Param(
        val app_id: String,
        val app_platform: String = "ANDROID",
        val correlation_id: String,
        val operation_type: String
    )
}
