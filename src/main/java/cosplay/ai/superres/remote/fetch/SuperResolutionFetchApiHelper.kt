/*
 * Declares one suspending call that fetches the super-resolution result for imageId, taking the
 * same request model type the send side uses.
 */
package cosplay.ai.superres.remote.fetch

import cosplay.ai.superres.remote.fetch.model.SuperResolutionFetchResponseWrapper
import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel

interface SuperResolutionFetchApiHelper {
    suspend fun fetchSuperResResult(model: SuperResolutionRequestModel, imageId: String): SuperResolutionFetchResponseWrapper
}
