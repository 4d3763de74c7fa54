/*
 * Top-level JSON body of the state-fetching reply, which wraps its data object.
 */
package cosplay.ai.superres.remote.fetch.model

data class SuperResFetchResponseModel(
    val data: SuperResFetchResponseModelData
)
