/*
 * Declares one suspending call that posts a super-resolution request model and returns the reply
 * in a response wrapper.
 */
package cosplay.ai.superres.remote.send

import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.remote.send.model.SuperResolutionResponseWrapper

interface SuperResolutionApiHelper {
    suspend fun postSuperResolution(model: SuperResolutionRequestModel): SuperResolutionResponseWrapper
}
