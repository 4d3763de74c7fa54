/*
 * Turns Retrofit responses from GalbeRioResultApiService into NetworkResponse values. The two
 * result getters make the identical fetchState call and unwrap the data field of the body. They
 * differ only in the declared nullability of their result type. cancel issues the PATCH and,
 * unlike the getters, reports the HTTP code on failure.
 */
package cosplay.ai.aiavatars.common.remote.faceswapresult

import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData
import cosplay.ai.core.base.network.NetworkResponse

import javax.inject.Inject

class GalbeRioResultApiHelperImpl @Inject constructor(val apiService: GalbeRioResultApiService) : GalbeRioResultApiHelper {

    override suspend fun getGalbeRioCollectionResult(
        appId: String,
        appPlatform: String,
        correlationId: String,
        operationType: String,
    ): NetworkResponse<GenericResponseData?> {
        val fetchState = apiService.fetchState(appId, appPlatform, correlationId, operationType)
        return if (fetchState.isSuccessful) {
            // A successful response with an empty body or no data field still yields a Success
            // carrying null.
            NetworkResponse.Success(fetchState.body()?.data)
        } else {
            // Failures carry only the HTTP message, so callers cannot tell status codes apart
            // here.
            NetworkResponse.Error(
                message = fetchState.raw().message,
            )
        }
    }

    override suspend fun getGalbeRioResult(
        appId: String,
        appPlatform: String,
        correlationId: String,
        operationType: String,
    ): NetworkResponse<GenericResponseData?> {
        val fetchState = apiService.fetchState(appId, appPlatform, correlationId, operationType)

        return if (fetchState.isSuccessful) {
            NetworkResponse.Success(fetchState.body()?.data)
        } else {
            NetworkResponse.Error(
                message = fetchState.raw().message,
            )
        }
    }

    /**
     * Only the status code decides the outcome, since the endpoint returns no data.
     */
    override suspend fun cancel(
        correlationId: String,
        operationType: String,
    ): NetworkResponse<Unit?> {
        val fetchState = apiService.cancelOperation(correlationId, operationType)
        return if (fetchState.isSuccessful) {
            NetworkResponse.Success(fetchState.body())
        } else {
            NetworkResponse.Error(
                data = null,
                message = fetchState.raw().message,
                code = fetchState.raw().code,
            )
        }
    }
}
