/*
 * Submits an image-processing request by POST and wraps the outcome. A non-null body on a
 * successful reply becomes Success, and anything else becomes Error with the HTTP status.
 */
package cosplay.ai.superres.remote.send

import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.remote.send.model.SuperResolutionResponseWrapper

class SuperResolutionApiHelperImpl(private val apiService: SuperResolutionApi) : SuperResolutionApiHelper {
    override suspend fun postSuperResolution(model: SuperResolutionRequestModel): SuperResolutionResponseWrapper {
        val response = apiService.postSuperResolution(model)
        return if (response.isSuccessful){
            val body = response.body()
            // A successful reply with an empty body still counts as Error and carries its 2xx
            // code.
            if(body != null) SuperResolutionResponseWrapper.Success(body) else SuperResolutionResponseWrapper.Error(response.raw().code)
        } else SuperResolutionResponseWrapper.Error(response.raw().code)
    }
}
