/*
 * Asks the server, through the result API helper, to cancel an operation identified by a
 * correlation id and operation type. The call runs on the IO dispatcher, and the helper's response
 * is rebuilt as a new NetworkResponse of Unit.
 */
package cosplay.ai.aiavatars.common.usecase

import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelper
import cosplay.ai.core.base.network.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelUseCase @Inject constructor(
    private val apiHelper: GalbeRioResultApiHelper
) {

    suspend fun execute(param: Param): NetworkResponse<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                when (val response = apiHelper.cancel(param.correlation_id, param.operation_type)) {
                    is NetworkResponse.Success -> NetworkResponse.Success(response.data)
                    is NetworkResponse.Error -> NetworkResponse.Error(response.message)
                    else -> NetworkResponse.Loading()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that coroutine cancellation still propagates
            // instead of being reported as an error response.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkResponse.Error("Exception caught")
        }
    }

    data class Param(
        val correlation_id: String,
        val operation_type: String
    )
}
