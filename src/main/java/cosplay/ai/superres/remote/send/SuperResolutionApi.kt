/*
 * Retrofit declaration of the submission endpoint, which sends the request model as the serialized
 * body.
 */
package cosplay.ai.superres.remote.send

import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.remote.send.model.SuperResolutionResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SuperResolutionApi {
    /**
     * Posts to the root path of the base URL's host.
     */
    @POST("/")
    suspend fun postSuperResolution(
        @Body model: SuperResolutionRequestModel
    ): Response<SuperResolutionResponseModel>
}
