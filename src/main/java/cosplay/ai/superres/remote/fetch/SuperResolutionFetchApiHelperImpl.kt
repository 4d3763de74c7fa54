/*
 * Queries the processing state of a submitted image and reduces the Retrofit response to either
 * Success with one signed URL or Error with a code.
 */
package cosplay.ai.superres.remote.fetch

import cosplay.ai.superres.remote.fetch.model.SuperResolutionFetchResponseWrapper
import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel

class SuperResolutionFetchApiHelperImpl(private val apiService: SuperResolutionFetchApi) : SuperResolutionFetchApiHelper {
    override suspend fun fetchSuperResResult(model: SuperResolutionRequestModel, imageId: String): SuperResolutionFetchResponseWrapper {
        // Reuses the submission request model's fields as query parameters, together with the
        // image id.
        val response = apiService.fetchSuperResState(model.app_id,model.app_platform,model.correlation_id,model.operation_type,imageId)
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Only the first URL is used. A null or empty list gives Error(-2), which no HTTP
                // status code can equal.
                val signedUrl = body.data.signed_urls?.getOrNull(0)
                if(signedUrl == null) SuperResolutionFetchResponseWrapper.Error(-2)
                else {
                    SuperResolutionFetchResponseWrapper.Success(signedUrl)
                }
            } else SuperResolutionFetchResponseWrapper.Error(response.raw().code)
        } else SuperResolutionFetchResponseWrapper.Error(response.raw().code)
    }
}
